package com.zalnerix.common.entities.uimodel.shop

import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import ui.util.SortOrder

/** What the category shop lists: its category, the query typed, the filters and the sort order. */
class CategorySelectedProperties(
    var category: ShopCategoryItemDto? = null,
    var typeAdapter: Pair<ModeShopAdapterTypeEnum, String> = Pair(ModeShopAdapterTypeEnum.GETPRODUCTS, ""),
    /** The ids of the categories picked in the filter, and their labels. */
    var filters: List<Int>? = null,
    var filtersLabelsTvList: List<String>? = null,
    var orderBy: SortOrder? = null,
)

/**
 * The adapter's mode, paired in typeAdapter with the query typed; the default is this mode with an
 * empty query.
 */
enum class ModeShopAdapterTypeEnum { GETPRODUCTS }
