package com.zalnerix.common.entities.api.shop.categories

import com.zalnerix.common.entities.api.Currency

/** The shop's categories, each with its subcategories, and the currency of its prices. */
data class ShopCategoriesDto(val categories: List<ShopCategoryItemDto> = emptyList(), val currency: Currency = Currency())

/**
 * Nests to any depth through children; null or empty children means no subcategories.
 */
data class ShopCategoryItemDto(val id: Int = 0, val name: String? = null, val children: List<ShopCategoryItemDto>? = null)
