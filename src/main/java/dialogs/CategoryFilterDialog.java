/*
 * Builds all of its content in onCreateView: a row per child of category, a panel per grandchild
 * inside that row and a check box per leaf inside that panel. Each row's CategoryFilterAdapter
 * records its grandchild and leaf boxes by id. Clicks push a state down to the boxes below,
 * recompute the boxes above from their children, and ask the adapter to rebuild the labels.
 * category and listener must be set before the view is created and before apply.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;

import app.ui.click.CategoryFilterAdapter;
import app.ui.click.CategoryListener;
import app.ui.click.SelectionAction;
import app.ui.click.SwitchClickListener;

import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto;

import databinding.CategoryItemBinding;
import databinding.FilterDialogBinding;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopbinding.ItemSubFilterBinding;

/**
 * The subcategories of category as a tree of check boxes, three levels deep: a row per child, a
 * panel per grandchild, a box per leaf. Checking a box checks all below it; each change labels the
 * picks again. Applying hands the labels to listener.
 */
public final class CategoryFilterDialog extends DialogFragment implements CategoryListener {
    public ShopCategoryItemDto category;
    public FilterByListener listener;
    /**
     * A LinkedHashMap, so the labels reach the listener in insertion order.
     */
    public final Map<ShopCategoryItemDto, String> selectedLabels = new LinkedHashMap<>();
    public FilterDialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FilterDialogBinding.inflate(inflater, container);
        // Starts disabled; in this code removeSelection is what sets it from whether any labels
        // remain.
        binding.applyButton.setEnabled(false);
        binding.applyButton.setOnClickListener(v -> {
            // The dialog is dismissed before listener receives the labels.
            dismiss();
            listener.applyFilters(selectedLabels);
        });
        // children turns a null list into an empty one, so a category without children shows only
        // the apply button.
        for (ShopCategoryItemDto child : children(category)) {
            CategoryItemBinding item = CategoryItemBinding.inflate(inflater, binding.container);
            // One adapter per top-level row, so its maps hold only the boxes under that child.
            CategoryFilterAdapter row = new CategoryFilterAdapter(item, this, 0);
            item.cbCategory.setText(child.getName());
            item.ivItemIntakeArrow.setOnClickListener(new SwitchClickListener(1, row));
            for (ShopCategoryItemDto grandChild : children(child)) {
                ItemSubFilterBinding sub = ItemSubFilterBinding.inflate(inflater, item.contentSubfilterShopCategory);
                sub.cbSubFilter.setText(grandChild.getName());
                sub.ivItemIntakeArrowSubFilter.setOnClickListener(new SwitchClickListener(0, sub));
                // Keyed by id; a second grandchild with the same id replaces the earlier box in
                // the map.
                row.parentCheckBoxes.put(grandChild.getId(), sub.cbSubFilter);
                for (ShopCategoryItemDto leaf : children(grandChild)) {
                    CheckBox box = new CheckBox(requireContext());
                    box.setText(leaf.getName());
                    row.childCheckBoxes.put(leaf.getId(), box);
                    sub.contentSubFilter.addView(box);
                    box.setOnClickListener(v -> {
                        // The grandchild box is checked only when countCheckedChildren equals the
                        // number of leaves. With 3 leaves, a count of 2 unchecks it and a count of
                        // 3 checks it.
                        sub.cbSubFilter.setChecked(row.countCheckedChildren(grandChild) == children(grandChild).size());
                        relabel(row, item, child, grandChild);
                    });
                }
                // Pushes the grandchild box's new state down to every leaf under it.
                sub.cbSubFilter.setOnClickListener(v -> {
                    check(row, grandChild, sub.cbSubFilter.isChecked());
                    relabel(row, item, child, grandChild);
                });
                item.contentSubfilterShopCategory.addView(sub.root);
            }
            item.cbCategory.setOnClickListener(v -> {
                for (ShopCategoryItemDto grandChild : children(child)) {
                    // setChecked does not fire click listeners, so checking boxes here triggers no
                    // relabel per box; the labels are rebuilt once below.
                    row.parentCheckBoxes.get(grandChild.getId()).setChecked(item.cbCategory.isChecked());
                    check(row, grandChild, item.cbCategory.isChecked());
                }
                // The child's descendant labels are cleared first, then its top-level label is
                // applied.
                row.applySelection(child, null, SelectionAction.CLEAR_DESCENDANTS);
                row.applySelection(child, null, SelectionAction.TOP_LEVEL);
            });
            binding.container.addView(item.root);
        }
        return binding.root;
    }

    /** Labels the picks under grandChild, then under child, whose box is checked when all below it are. */
    private static void relabel(CategoryFilterAdapter row, CategoryItemBinding item, ShopCategoryItemDto child, ShopCategoryItemDto grandChild) {
        row.applySelection(grandChild, child, SelectionAction.SECOND_LEVEL);
        row.applySelection(child, null, SelectionAction.TOP_LEVEL);
        // allMatch is true on an empty map, but a leaf or grandchild click only exists when the
        // row has grandchildren.
        item.cbCategory.setChecked(row.parentCheckBoxes.values().stream().allMatch(CheckBox::isChecked));
    }

    /**
     * Sets every leaf under parent to checked. Each leaf must have been stored in childCheckBoxes
     * when the row was built.
     */
    private static void check(CategoryFilterAdapter row, ShopCategoryItemDto parent, boolean checked) {
        for (ShopCategoryItemDto leaf : children(parent)) {
            row.childCheckBoxes.get(leaf.getId()).setChecked(checked);
        }
    }

    /**
     * Returns an empty list for a null child list, so the loops above need no null checks.
     */
    private static List<ShopCategoryItemDto> children(ShopCategoryItemDto category) {
        return category.getChildren() == null ? List.of() : category.getChildren();
    }

    /** Drops the label of item, and keeps apply enabled only while a label is left. */
    public void removeSelection(ShopCategoryItemDto item) {
        selectedLabels.remove(item);
        // Removing the last label makes the map empty and turns apply off.
        binding.applyButton.setEnabled(!selectedLabels.isEmpty());
    }
}
