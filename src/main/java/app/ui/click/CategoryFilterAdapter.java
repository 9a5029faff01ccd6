/*
 * A RecyclerView holder for one category row in the category filter dialog. It turns the state of
 * that row's check boxes into entries in the dialog's selectedLabels map. Two id-to-CheckBox maps,
 * one for parent rows and one for child rows, are filled elsewhere and read here. applySelection
 * walks a category's children and grandchildren and either adds a label path such as "A / B / C"
 * or calls removeSelection. After each put it re-enables or disables the dialog's apply button
 * depending on whether any label remains. The listener must be a CategoryFilterDialog, because
 * every path casts it to that type.
 */
package app.ui.click;

import app.workout.ui.KotlinIntrinsics;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.CheckBox;

import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto;

import databinding.CategoryItemBinding;
import databinding.FilterDialogBinding;

import dialogs.CategoryFilterDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.workout.ui.ScreenHelpers;

import kotlin.ranges.IntRange;

public final class CategoryFilterAdapter extends RecyclerView.ViewHolder {
    public static final int DEFAULT_INDEX = 0;
    public final CategoryItemBinding binding;
    /**
     * Check boxes keyed by category id. countCheckedChildren and ordinal 2 of applySelection look
     * children up here. Every child id they reach must have an entry, or the not-null check fails.
     */
    public final Map<Integer, CheckBox> childCheckBoxes;
    public final int depth;
    public final CategoryListener listener;
    /**
     * Check boxes keyed by category id and read by noneChecked and ordinal 1 of applySelection.
     * LinkedHashMap keeps them in insertion order.
     */
    public final Map<Integer, CheckBox> parentCheckBoxes;

    public CategoryFilterAdapter(CategoryItemBinding itemBinding, CategoryListener listener, int depth) {
        super(itemBinding.root);
        // Both maps start empty and are filled outside this class; nothing in the constructor adds
        // entries.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        KotlinIntrinsics.checkNotNullParameter(listener, "listener");
        this.binding = itemBinding;
        this.listener = listener;
        this.parentCheckBoxes = linkedHashMap;
        this.childCheckBoxes = linkedHashMap2;
        this.depth = depth;
    }

    /**
     * Counts the direct children whose check box in childCheckBoxes is checked. For example,
     * children B, C and D with only B and D checked gives 2. It returns null, not 0, when the
     * category has no children list, so callers compare it with the child count using a null-aware
     * equality.
     */
    public final Integer countCheckedChildren(ShopCategoryItemDto category) {
        List<ShopCategoryItemDto> children = category.getChildren();
        if (children != null) {
            List<ShopCategoryItemDto> checkedChildren = new ArrayList<>();
            for (ShopCategoryItemDto child : children) {
                CheckBox childCheckBox = this.childCheckBoxes.get(child.getId());
                Boolean isChecked = childCheckBox != null ? Boolean.valueOf(childCheckBox.isChecked()) : null;
                // A child with no registered check box makes isChecked null, and this check then
                // throws, so the map must cover every child.
                KotlinIntrinsics.checkNotNull(isChecked);
                if (isChecked.booleanValue()) {
                    checkedChildren.add(child);
                }
            }
            return checkedChildren.size();
        }
        return null;
    }

    // True when none of the parent check boxes is checked.
    public final boolean noneChecked() {
        Collection<CheckBox> checkBoxes = this.parentCheckBoxes.values();
        if (checkBoxes.isEmpty()) {
            return true;
        }
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Updates the dialog's selected labels for category after one of its boxes changes. The branch
     * depends only on the action's ordinal, 0, 1 or 2. parentCategory is read only by ordinal 2,
     * for the first part of its three-part labels, and a null parent yields an empty first part.
     */
    public final void applySelection(ShopCategoryItemDto category, ShopCategoryItemDto parentCategory, SelectionAction selectionAction) {
        switch (selectionAction.ordinal()) {
            // Ordinal 0 removes every child and grandchild of category from the selection and
            // leaves the category's own label untouched.
            case 0: {
                List<ShopCategoryItemDto> children = category.getChildren();
                if (children != null) {
                    for (ShopCategoryItemDto child : children) {
                        ((CategoryFilterDialog) this.listener).removeSelection(child);
                        List<ShopCategoryItemDto> grandChildren = child.getChildren();
                        if (grandChildren != null) {
                            for (ShopCategoryItemDto grandChild : grandChildren) {
                                ((CategoryFilterDialog) this.listener).removeSelection(grandChild);
                            }
                        }
                    }
                }
                break;
            }
            // Ordinal 1 works on a top-level row. It counts checked direct children using
            // parentCheckBoxes, not childCheckBoxes.
            case 1: {
                List<ShopCategoryItemDto> children = category.getChildren();
                Integer selectedCount;
                if (children != null) {
                    List<ShopCategoryItemDto> checkedChildren = new ArrayList<>();
                    for (ShopCategoryItemDto child : children) {
                        CheckBox childCheckBox = this.parentCheckBoxes.get(child.getId());
                        Boolean isChecked = childCheckBox != null ? Boolean.valueOf(childCheckBox.isChecked()) : null;
                        KotlinIntrinsics.checkNotNull(isChecked);
                        if (isChecked.booleanValue()) {
                            checkedChildren.add(child);
                        }
                    }
                    selectedCount = checkedChildren.size();
                } else {
                    selectedCount = null;
                }
                List<ShopCategoryItemDto> allChildren = category.getChildren();
                // Both sides are null when the category has no children list, so a leaf category
                // also takes this "all selected" path and ends up labelled with its own name.
                if (KotlinIntrinsics.areEqual(selectedCount, allChildren != null ? Integer.valueOf(allChildren.size()) : null)) {
                    List<ShopCategoryItemDto> childList = category.getChildren();
                    if (childList != null) {
                        boolean anyChildPartlySelected = false;
                        for (ShopCategoryItemDto reduce : childList) {
                            String parent = category.getName();
                            if (parent == null) {
                                parent = "";
                            }
                            String child1 = reduce.getName();
                            if (child1 == null) {
                                child1 = "";
                            }
                            // Each child is first labelled "Category / Child". The label stays
                            // only if that child's own children are all checked, or if it has
                            // none.
                            String labelFilter = ScreenHelpers.concat(parent, " / ", child1);
                            ((CategoryFilterDialog) this.listener).selectedLabels.put(reduce, labelFilter);
                            FilterDialogBinding dialogBinding = ((CategoryFilterDialog) this.listener).binding;
                            if (dialogBinding == null) {
                                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            dialogBinding.applyButton.setEnabled(!(((CategoryFilterDialog) this.listener).selectedLabels.isEmpty()));
                            List<ShopCategoryItemDto> reduceChildren = reduce.getChildren();
                            // This holds when some grandchildren are unchecked.
                            // countCheckedChildren returns null for a child without a list, and
                            // null equals null, so leaf children never reach this branch.
                            if (!KotlinIntrinsics.areEqual(reduceChildren != null ? Integer.valueOf(reduceChildren.size()) : null, countCheckedChildren(reduce))) {
                                ((CategoryFilterDialog) this.listener).removeSelection(reduce);
                                List<ShopCategoryItemDto> grandChildren = reduce.getChildren();
                                if (grandChildren != null) {
                                    for (ShopCategoryItemDto grandChild : grandChildren) {
                                        CheckBox childCheckBox = this.childCheckBoxes.get(grandChild.getId());
                                        Boolean isChecked = childCheckBox != null ? Boolean.valueOf(childCheckBox.isChecked()) : null;
                                        KotlinIntrinsics.checkNotNull(isChecked);
                                        if (isChecked.booleanValue()) {
                                            String categoryName = category.getName();
                                            if (categoryName == null) {
                                                categoryName = "";
                                            }
                                            String reduceName = reduce.getName();
                                            if (reduceName == null) {
                                                reduceName = "";
                                            }
                                            String child = grandChild.getName();
                                            String label = categoryName + " / " + reduceName + " / " + (child == null ? "" : child);
                                            ((CategoryFilterDialog) this.listener).selectedLabels.put(grandChild, label);
                                            FilterDialogBinding grandChildBinding = ((CategoryFilterDialog) this.listener).binding;
                                            if (grandChildBinding == null) {
                                                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            grandChildBinding.applyButton.setEnabled(!(((CategoryFilterDialog) this.listener).selectedLabels.isEmpty()));
                                            // A checked grandchild keeps the label it just got, so
                                            // the removeSelection below runs only for unchecked
                                            // ones.
                                            continue;
                                        }
                                        ((CategoryFilterDialog) this.listener).removeSelection(grandChild);
                                    }
                                }
                                anyChildPartlySelected = true;
                            }
                        }
                        // If any child was only partly selected, the category itself is removed.
                        // The labels already written for the children and grandchildren stay.
                        if (anyChildPartlySelected) {
                            ((CategoryFilterDialog) this.listener).removeSelection(category);
                            return;
                        }
                    }
                    // With every child fully selected, the selection collapses to the category
                    // name alone. The children and grandchildren added above are removed again.
                    String name = category.getName();
                    String eString = name != null ? name : "";
                    ((CategoryFilterDialog) this.listener).selectedLabels.put(category, eString);
                    FilterDialogBinding dialogBinding = ((CategoryFilterDialog) this.listener).binding;
                    if (dialogBinding == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dialogBinding.applyButton.setEnabled(!(((CategoryFilterDialog) this.listener).selectedLabels.isEmpty()));
                    List<ShopCategoryItemDto> categoryChildren = category.getChildren();
                    if (categoryChildren != null) {
                        for (ShopCategoryItemDto child1 : categoryChildren) {
                            ((CategoryFilterDialog) this.listener).removeSelection(child1);
                            List<ShopCategoryItemDto> grandChildren = child1.getChildren();
                            if (grandChildren != null) {
                                for (ShopCategoryItemDto grandChild : grandChildren) {
                                    ((CategoryFilterDialog) this.listener).removeSelection(grandChild);
                                }
                            }
                        }
                    }
                } else {
                    List<ShopCategoryItemDto> childList = category.getChildren();
                    Integer childCount;
                    if (childList != null) {
                        childCount = childList.size();
                    } else {
                        childCount = null;
                    }
                    // A null child list never gets here, because null equals null sent it down the
                    // first branch, so childCount is set.
                    KotlinIntrinsics.checkNotNull(childCount);
                    // Here selectedCount is below the child count, so a match in 1..childCount
                    // means a partial selection. For example, 2 of 4 checked children falls in
                    // 1..4.
                    IntRange range = new IntRange(1, childCount.intValue());
                    if (selectedCount != null && range.contains(selectedCount)) {
                        ((CategoryFilterDialog) this.listener).removeSelection(category);
                        List<ShopCategoryItemDto> categoryChildren = category.getChildren();
                        if (categoryChildren != null) {
                            for (ShopCategoryItemDto grandChild : categoryChildren) {
                                CheckBox childCheckBox = this.parentCheckBoxes.get(grandChild.getId());
                                Boolean isChecked = childCheckBox != null ? Boolean.valueOf(childCheckBox.isChecked()) : null;
                                KotlinIntrinsics.checkNotNull(isChecked);
                                // A checked child is labelled "Category / Child". It is removed
                                // again just below if it has its own children and not all of them
                                // are checked.
                                if (isChecked.booleanValue()) {
                                    String parent = category.getName();
                                    if (parent == null) {
                                        parent = "";
                                    }
                                    String child = grandChild.getName();
                                    if (child == null) {
                                        child = "";
                                    }
                                    String label = ScreenHelpers.concat(parent, " / ", child);
                                    ((CategoryFilterDialog) this.listener).selectedLabels.put(grandChild, label);
                                    FilterDialogBinding dialogBinding = ((CategoryFilterDialog) this.listener).binding;
                                    if (dialogBinding == null) {
                                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    dialogBinding.applyButton.setEnabled(!(((CategoryFilterDialog) this.listener).selectedLabels.isEmpty()));
                                }
                                // A child with an empty list gives 0 on both sides and keeps its
                                // label.
                                if (grandChild.getChildren() != null) {
                                    List<ShopCategoryItemDto> grandChildChildren = grandChild.getChildren();
                                    if (!KotlinIntrinsics.areEqual(grandChildChildren != null ? Integer.valueOf(grandChildChildren.size()) : null, countCheckedChildren(grandChild))) {
                                        ((CategoryFilterDialog) this.listener).removeSelection(grandChild);
                                    }
                                }
                            }
                        }
                    } else if (selectedCount != null && selectedCount.intValue() == 0) {
                        ((CategoryFilterDialog) this.listener).removeSelection(category);
                        List<ShopCategoryItemDto> categoryChildren = category.getChildren();
                        if (categoryChildren != null) {
                            for (ShopCategoryItemDto grandChild : categoryChildren) {
                                ((CategoryFilterDialog) this.listener).removeSelection(grandChild);
                            }
                        }
                    }
                }
                break;
            }
            // Ordinal 2 handles a second-level row. It counts the category's checked children
            // through childCheckBoxes.
            case 2: {
                Integer selectedCount = countCheckedChildren(category);
                List<ShopCategoryItemDto> allChildren = category.getChildren();
                // When all children are checked, or the category has no child list, the category
                // is labelled with its own name only, with no parent prefix, and its children's
                // labels are removed.
                if (KotlinIntrinsics.areEqual(selectedCount, allChildren != null ? Integer.valueOf(allChildren.size()) : null)) {
                    String name = category.getName();
                    String eString = name != null ? name : "";
                    ((CategoryFilterDialog) this.listener).selectedLabels.put(category, eString);
                    FilterDialogBinding dialogBinding = ((CategoryFilterDialog) this.listener).binding;
                    if (dialogBinding == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dialogBinding.applyButton.setEnabled(!(((CategoryFilterDialog) this.listener).selectedLabels.isEmpty()));
                    List<ShopCategoryItemDto> categoryChildren = category.getChildren();
                    if (categoryChildren != null) {
                        for (ShopCategoryItemDto child : categoryChildren) {
                            ((CategoryFilterDialog) this.listener).removeSelection(child);
                        }
                    }
                } else {
                    List<ShopCategoryItemDto> childList = category.getChildren();
                    Integer childCount;
                    if (childList != null) {
                        childCount = childList.size();
                    } else {
                        childCount = null;
                    }
                    KotlinIntrinsics.checkNotNull(childCount);
                    IntRange range = new IntRange(1, childCount.intValue());
                    // A partial selection removes the category and labels each checked child with
                    // a three-part path starting with parentCategory's name. Unchecked children
                    // are not removed in this branch.
                    if (selectedCount != null && range.contains(selectedCount)) {
                        ((CategoryFilterDialog) this.listener).removeSelection(category);
                        List<ShopCategoryItemDto> categoryChildren = category.getChildren();
                        if (categoryChildren != null) {
                            for (ShopCategoryItemDto reduce : categoryChildren) {
                                CheckBox childCheckBox = this.childCheckBoxes.get(reduce.getId());
                                Boolean isChecked = childCheckBox != null ? Boolean.valueOf(childCheckBox.isChecked()) : null;
                                KotlinIntrinsics.checkNotNull(isChecked);
                                if (isChecked.booleanValue()) {
                                    String parent;
                                    // A null parentCategory or a null parent name gives an empty
                                    // first part, so the label then begins with " / ".
                                    if (parentCategory == null || (parent = parentCategory.getName()) == null) {
                                        parent = "";
                                    }
                                    String categoryName = category.getName();
                                    if (categoryName == null) {
                                        categoryName = "";
                                    }
                                    String child = reduce.getName();
                                    if (child == null) {
                                        child = "";
                                    }
                                    String label = parent + " / " + categoryName + " / " + child;
                                    ((CategoryFilterDialog) this.listener).selectedLabels.put(reduce, label);
                                    FilterDialogBinding dialogBinding = ((CategoryFilterDialog) this.listener).binding;
                                    if (dialogBinding == null) {
                                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    dialogBinding.applyButton.setEnabled(!(((CategoryFilterDialog) this.listener).selectedLabels.isEmpty()));
                                }
                            }
                        }
                    } else if (selectedCount != null && selectedCount.intValue() == 0) {
                        ((CategoryFilterDialog) this.listener).removeSelection(category);
                        List<ShopCategoryItemDto> categoryChildren = category.getChildren();
                        if (categoryChildren != null) {
                            for (ShopCategoryItemDto child : categoryChildren) {
                                ((CategoryFilterDialog) this.listener).removeSelection(child);
                            }
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
