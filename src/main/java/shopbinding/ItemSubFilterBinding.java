/*
 * Inflates one sub-filter row and finds its checkbox, arrow icon and content layout. The views are
 * looked up once, so the fields can be reused while the row lives.
 */
package shopbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalnerix.R;

/** Binding of res/layout/item_sub_filter.xml: its root and each view with an id. */
public final class ItemSubFilterBinding {
    public final View root;
    public final CheckBox cbSubFilter;
    public final AppCompatImageView ivItemIntakeArrowSubFilter;
    public final LinearLayout contentSubFilter;

    /**
     * An id missing from the layout leaves its field null instead of failing here.
     */
    private ItemSubFilterBinding(View root) {
        this.root = root;
        cbSubFilter = root.findViewById(R.id.cbSubFilter);
        ivItemIntakeArrowSubFilter = root.findViewById(R.id.ivItemIntakeArrowSubFilter);
        contentSubFilter = root.findViewById(R.id.contentSubFilter);
    }

    public static ItemSubFilterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The row comes back detached; parent only shapes its layout parameters.
        return new ItemSubFilterBinding(inflater.inflate(R.layout.item_sub_filter, parent, false));
    }

    public View getRoot() {
        return root;
    }
}
