package com.zalnerix.common.entities.api

/** The currency that the shop's prices are in. */
data class Currency(val symbol: String = "")
