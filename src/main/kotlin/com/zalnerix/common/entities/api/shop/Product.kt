package com.zalnerix.common.entities.api.shop

/** A product of the center's shop: its name, price and pictures. */
data class Product(
    val name: String? = null,
    val priceProduct: PriceProduct? = null,
    val urlDefaultImage: UrlImage? = null,
    val urlImages: ArrayList<UrlImage>? = null,
)

/** A product's price, and the price before its discount. */
data class PriceProduct(val price: Double? = null, val priceBeforeDiscount: Double? = null)

data class UrlImage(val url: String? = null)
