/*
 * Holds the views of one objective pack row, built from views the caller has already found; the
 * title labels the objective and the list shows its routines.
 */
package selftrainingbinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of res/layout/item_packs_in_training.xml: an objective's title and its routines. */
public final class PackBinding {
    public final ConstraintLayout root;
    public final Guideline guideline;
    public final RecyclerView list;
    public final TextView title;

    public PackBinding(ConstraintLayout root, Guideline guideline, RecyclerView list, TextView title, int unused) {
        this.root = root;
        this.guideline = guideline;
        this.list = list;
        this.title = title;
    }

    /**
     * Returns the same ConstraintLayout as the public root field.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
