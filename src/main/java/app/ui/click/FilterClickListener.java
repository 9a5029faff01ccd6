/*
 * A click handler for the shop header. mode picks one of three actions on the owning
 * CategoriesShopController. Mode 0 opens the in-category filter dialog, mode 1 clears filters and
 * returns to product listing, and any other value toggles sorting. The first two modes act on the
 * owner's shared selectedProperties and binding. The sort toggle also tells the order-by listener
 * when sorting is cleared.
 */
package app.ui.click;

import app.workout.ui.KotlinIntrinsics;

import android.view.View;

import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto;
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto;
import com.zalnerix.common.entities.uimodel.shop.CategorySelectedProperties;
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment;

import dialogs.CategoryFilterDialog;
import dialogs.FilterByListener;
import dialogs.OrderByListener;
import dialogs.SortOrderDialog;

import ui.util.SortOrder;

import views.ViewTextSetter;

public final class FilterClickListener implements View.OnClickListener {
    public final int mode;
    public final CategoriesShopController owner;

    public FilterClickListener(CategoriesShopController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        CategoriesShopController owner = this.owner;
        switch (mode) {
            case 0: {
                KotlinIntrinsics.checkNotNullParameter(owner, "this$0");
                ShopCategoryItemDto shopCategoryItem = owner.selectedProperties.getCategory();
                // Nothing happens when no category is selected, because the filter dialog needs a
                // category to list.
                if (shopCategoryItem != null) {
                    ShopCategoriesDto allItems = owner.categories;
                    KotlinIntrinsics.checkNotNullParameter(allItems, "categories");
                    FilterByListener filterByListener = owner.filterByListener;
                    KotlinIntrinsics.checkNotNullParameter(filterByListener, "listener");
                    // The dialog gets its category and listener as fields before show, so they are
                    // set when it is displayed under the Shop_FILTER_IN_CATEGORY tag.
                    CategoryFilterDialog dialog = new CategoryFilterDialog();
                    dialog.category = shopCategoryItem;
                    dialog.listener = filterByListener;
                    dialog.show(owner.childFragmentManager, "Shop_FILTER_IN_CATEGORY");
                }
                return;
            }
            case 1: {
                KotlinIntrinsics.checkNotNullParameter(owner, "this$0");
                CategorySelectedProperties categoryProperties = owner.selectedProperties;
                // Clearing filters and their labels before resetToProducts means the product list
                // is rebuilt with no filters applied.
                categoryProperties.setFilters(null);
                categoryProperties.setFiltersLabelsTvList(null);
                // The values 0 and 8 are View.VISIBLE and View.GONE. resetToProducts then sets
                // both views the same way again.
                owner.binding.filterOptions.container.setVisibility(0);
                owner.binding.resultsHeader.setVisibility(8);
                owner.resetToProducts();
                ((CategoriesShopFragment) owner.headerDelegate).onFiltersCleared();
                return;
            }
            default: {
                KotlinIntrinsics.checkNotNullParameter(owner, "this$0");
                CategorySelectedProperties categoryProperties = owner.selectedProperties;
                SortOrder orderBy = categoryProperties.getOrderBy();
                OrderByListener listener = owner.orderByListener;
                // A second tap on an active sort clears it. The label is reset and the listener is
                // told with null, so the list goes back to the default order without a dialog.
                if (orderBy != null) {
                    categoryProperties.setOrderBy(null);
                    ViewTextSetter.setText(owner.itemView, 2131953542, owner.binding.tvOrderBy);
                    ((OrderByController) listener).applyOrderBy(null);
                } else {
                    SortOrder selectedOrder = categoryProperties.getOrderBy();
                    // On this branch orderBy is already null, so the sort dialog always opens with
                    // PRICE_ASCENDING preselected.
                    SortOrder current = selectedOrder == null ? SortOrder.PRICE_ASCENDING : selectedOrder;
                    KotlinIntrinsics.checkNotNullParameter(listener, "listener");
                    SortOrderDialog sortOrderDialog = new SortOrderDialog();
                    sortOrderDialog.listener = listener;
                    sortOrderDialog.orderBy = current;
                    sortOrderDialog.show(owner.childFragmentManager, "Shop_SORT_FOR_DIALOG");
                }
                return;
            }
        }
    }
}
