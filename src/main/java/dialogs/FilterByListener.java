package dialogs;

import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto;

import java.util.Map;

/** Filters the shop's products by the categories picked, each with its label. */
public interface FilterByListener {
    /**
     * Each category picked maps to the label chosen for it.
     */
    void applyFilters(Map<ShopCategoryItemDto, String> selectedLabels);
}
