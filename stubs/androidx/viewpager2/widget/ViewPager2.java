// Stand-in for androidx.viewpager2.widget.ViewPager2 (not served): shows the page of its adapter at
// the current item, and tells its callbacks when that changes.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2 extends FrameLayout {
    public static final int ORIENTATION_HORIZONTAL = 0;

    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private int orientation;
    private int currentItem;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stored but never used, so pages are not laid out by it.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0, false);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @SuppressWarnings("unchecked")
    public void setCurrentItem(int item, boolean smoothScroll) {
        currentItem = item;
        removeAllViews();
        if (adapter != null && item < adapter.getItemCount()) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(item));
            adapter.onBindViewHolder(holder, item);
            addView(holder.itemView);
        }
        // Called even when item is unchanged, unlike AndroidX, which reports only a change.
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageSelected(item);
        }
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }
}
