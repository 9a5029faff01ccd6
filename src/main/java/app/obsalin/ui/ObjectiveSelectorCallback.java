/*
 * Applies a choice made in the objective selector dialog to the header row and the screen. Entry 0
 * clears the filter. Any other entry is mapped back to an objective id, which becomes the holder's
 * selection. Either way the delegate is told the objective id and the current search text, and the
 * dialog is then dismissed.
 */
package app.obsalin.ui;

import app.workout.ui.KotlinIntrinsics;

import views.ViewTextSetter;

import selector.SelectionListener;
import dialogs.SingleSelectorDialog;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalnerix.training.R;
import com.zalnerix.training.obsalin.fragment.ObsaLinFragment;

import kotlin.collections.CollectionsKt;

import java.util.Map;

public final class ObjectiveSelectorCallback implements SelectionListener {
    public final ObjectiveSearchHolder holder;
    public final SingleSelectorDialog dialog;

    public ObjectiveSelectorCallback(ObjectiveSearchHolder holder, SingleSelectorDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onItemSelected(int index) {
        ObjectiveSearchHolder holder = this.holder;
        TextView tvShowingRoutines = holder.binding.routinesHeader.showingRoutinesLabel;
        KotlinIntrinsics.checkNotNullExpressionValue(tvShowingRoutines, "tvShowingRoutines");
        AppCompatEditText searchInput = holder.searchInput;
        ObsaLinDelegate delegate = holder.delegate;
        if (index == 0) {
            // First entry clears the objective filter
            ViewTextSetter.setText(holder.itemView, R.string.self_training_objective_search_hint, tvShowingRoutines);
            holder.selectedIndex = -1;
            // String.valueOf turns a null text into the string "null" rather than passing null on.
            String string = String.valueOf(searchInput.getText());
            ((ObsaLinFragment) delegate).onObjectiveFilterChanged(-1, string);
        } else {
            Map map = holder.objectives;
            // The dialog list is the hint followed by the map's names, so entry index maps to key
            // position index - 1. With objectives {3: A, 7: B} in that iteration order, index 2
            // gives key 7, stores 7 in selectedIndex and shows B.
            tvShowingRoutines.setText((CharSequence) map.get(Integer.valueOf(holder.selectedIndex = ((Number) CollectionsKt.toList(map.keySet()).get(index - 1)).intValue())));
            int selectedIndex = holder.selectedIndex;
            String string2 = String.valueOf(searchInput.getText());
            ((ObsaLinFragment) delegate).onObjectiveFilterChanged(selectedIndex, string2);
        }
        // Runs after either branch, so every selection closes the dialog.
        this.dialog.dismiss();
    }
}
