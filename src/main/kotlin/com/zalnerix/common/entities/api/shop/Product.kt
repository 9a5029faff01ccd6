package com.zalnerix.common.entities.api.shop

/** A product of the shop: its pictures, the default one first, and its price. */
data class Product(
    val id: Int = 0,
    val name: String? = null,
    val description: String? = null,
    val urlDefaultImage: UrlImage? = null,
    val urlImages: ArrayList<UrlImage>? = null,
    val priceProduct: PriceProduct? = null,
)

data class UrlImage(val url: String? = null)

/**
 * Either price may be null; priceBeforeDiscount is the price before any discount, price the
 * current one.
 */
data class PriceProduct(val price: Double? = null, val priceBeforeDiscount: Double? = null)
