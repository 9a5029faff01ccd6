/*
 * Holds one category row of the filter dialog: its check box, expand arrow and the panel that gets
 * the subcategory views, each found by id in the inflated row.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalnerix.R;

/** Binding of res/layout/category_item.xml: its root and each view with an id. */
public final class CategoryItemBinding {
    public final View root;
    public final CheckBox cbCategory;
    public final AppCompatImageView ivItemIntakeArrow;
    public final LinearLayout contentSubfilterShopCategory;

    private CategoryItemBinding(View root) {
        this.root = root;
        cbCategory = root.findViewById(R.id.cbCategory);
        ivItemIntakeArrow = root.findViewById(R.id.ivItemIntakeArrow);
        contentSubfilterShopCategory = root.findViewById(R.id.contentSubfilterShopCategory);
    }

    /**
     * Inflated detached; CategoryFilterDialog adds the root to its container itself after filling
     * the row.
     */
    public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new CategoryItemBinding(inflater.inflate(R.layout.category_item, parent, false));
    }

    public View getRoot() {
        return root;
    }
}
