// Stand-in for androidx.recyclerview.widget.RecyclerView (not served): a vertical list that
// creates and binds one holder per item of its adapter, again from the position notified on (a
// holder of the same view type at a position is bound again rather than made anew, as the list
// recycles), and keeps the position it was last scrolled to as the last one in view.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private LayoutManager layoutManager;
    int lastVisiblePosition = -1;
    private List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        holders.clear();
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        rebuild();
    }

    /** Its items keep one size whatever they hold; the stand-in lays them out the same either way. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * A null layoutManager throws NullPointerException here, unlike AndroidX, which accepts it.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
    }

    /**
     * Only records the position as last visible, and nothing scrolls.
     */
    public void scrollToPosition(int position) {
        lastVisiblePosition = position;
    }

    public void smoothScrollToPosition(int position) {
        lastVisiblePosition = position;
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    void rebuild() {
        rebuild(0);
    }

    /** Shows the adapter's items again; those before position from that keep their type are not bound again. */
    @SuppressWarnings("unchecked")
    void rebuild(int from) {
        // Every item is created and added as a child, unlike AndroidX, which lays out only the
        // items in view.
        removeAllViews();
        List<ViewHolder> shown = holders;
        holders = new ArrayList<>();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            int type = adapter.getItemViewType(position);
            boolean kept = position < shown.size() && shown.get(position).itemViewType == type;
            ViewHolder holder = kept ? shown.get(position) : adapter.onCreateViewHolder(this, type);
            holders.add(holder);
            holder.position = position;
            holder.itemViewType = type;
            if (!kept || position >= from) {
                // The two-argument overload is called, so the payloads overload is never used,
                // unlike AndroidX.
                adapter.onBindViewHolder(holder, position);
            }
            addView(holder.itemView);
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int itemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getBindingAdapterPosition() {
            return position;
        }

        public final int getAbsoluteAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return -1;
        }

        public final void notifyDataSetChanged() {
            notifyFrom(0);
        }

        private void notifyFrom(int position) {
            if (recyclerView != null) {
                recyclerView.rebuild(position);
            }
        }

        public final void notifyItemChanged(int position) {
            notifyFrom(position);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyFrom(position);
        }

        public final void notifyItemInserted(int position) {
            notifyFrom(position);
        }

        public final void notifyItemRemoved(int position) {
            notifyFrom(position);
        }

        /**
         * count is ignored, so every item from start on is bound again.
         */
        public final void notifyItemRangeChanged(int start, int count) {
            notifyFrom(start);
        }

        public final void notifyItemRangeInserted(int start, int count) {
            notifyFrom(start);
        }

        public final void notifyItemRangeRemoved(int start, int count) {
            notifyFrom(start);
        }
    }
}
