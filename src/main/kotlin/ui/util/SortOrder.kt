package ui.util

import com.zalnerix.R

/** The orders the shop's products can be sorted in, each with its label. */
enum class SortOrder(val label: Int) {
    /**
     * label is a string resource id, read where the order is shown.
     */
    PRICE_ASCENDING(R.string.shop_sort_price_ascending),
    PRICE_DESCENDING(R.string.shop_sort_price_descending),
}
