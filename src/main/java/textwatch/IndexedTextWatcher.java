package textwatch;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import app.obsalin.ui.ObjectiveSearchHolder;
import app.ui.click.CategoriesShopController;

import com.zalnerix.common.entities.uimodel.shop.ModeShopAdapterTypeEnum;
import com.zalnerix.training.obsalin.fragment.ObsaLinFragment;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Pair;

/**
 * Follows a search box; index picks whose. 14: the routines' header, where the routines are
 * filtered by the text once typing has paused for DELAY ms. Any other: the shop's header, which
 * keeps the text as the query that its search action runs. Watchers of the same index and target
 * are equal.
 */
public final class IndexedTextWatcher implements TextWatcher {
    public static final long DELAY = 500;
    public final int index;
    public final Object target;

    public IndexedTextWatcher(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // The text is read once so the delayed task filters by this text, not by the Editable's
        // later content.
        String typed = text.toString();
        // Any index but 14 takes the shop path, where the query is replaced on every change with
        // no delay.
        if (index == 14) {
            ObjectiveSearchHolder holder = (ObjectiveSearchHolder) target;
            // Each change cancels the pending timer and starts another, so only the last text
            // within DELAY ms reaches the filter.
            if (holder.searchTimer != null) {
                holder.searchTimer.cancel();
            }
            holder.searchTimer = new Timer();
            holder.searchTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Timer tasks run on the timer's own thread. Posting to the main looper moves
                    // the filter call onto the UI thread.
                    new Handler(Looper.getMainLooper()).post(() ->
                            ((ObsaLinFragment) holder.delegate).onObjectiveFilterChanged(holder.selectedIndex, typed));
                }
            }, DELAY);
        } else {
            ((CategoriesShopController) target).selectedProperties.setTypeAdapter(new Pair<>(ModeShopAdapterTypeEnum.GETPRODUCTS, typed));
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IndexedTextWatcher && ((IndexedTextWatcher) other).index == index
                && ((IndexedTextWatcher) other).target == target;
    }

    @Override
    public int hashCode() {
        return Objects.hash(index, target);
    }
}
