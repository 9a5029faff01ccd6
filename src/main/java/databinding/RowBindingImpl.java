package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import com.zalnerix.R;

/** Binding of res/layout/row.xml: its root and each view with an id. */
public final class RowBindingImpl {
    public final View root;
    public final MaterialCardView cardRepeat;
    public final TextView tvRepeat;

    private RowBindingImpl(View root) {
        this.root = root;
        // The layout's root must itself be a MaterialCardView, or this cast throws. cardRepeat and
        // root are one object.
        cardRepeat = (MaterialCardView) root;
        tvRepeat = root.findViewById(R.id.tvRepeat);
    }

    public static RowBindingImpl inflate(LayoutInflater inflater, ViewGroup parent) {
        return new RowBindingImpl(inflater.inflate(R.layout.row, parent, false));
    }

    public static RowBindingImpl bind(View root) {
        return new RowBindingImpl(root);
    }

    public View getRoot() {
        return root;
    }

    /** The row's place in its list; dirtyFlags marks it changed until requestRebind applies it. */
    public int position;
    /**
     * Zero means nothing is pending.
     */
    public long dirtyFlags;

    /** Nothing observes the binding's properties here. */
    public void notifyPositionChanged() {
    }

    /** The layout shows no variable, so a rebind only clears what was pending. */
    public synchronized void requestRebind() {
        // Synchronized so a reset does not interleave with another thread's access to the flags.
        dirtyFlags = 0;
    }
}
