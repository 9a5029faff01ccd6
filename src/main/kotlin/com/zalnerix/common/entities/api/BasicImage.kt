package com.zalnerix.common.entities.api

/** An image as the server sends it: its data, when sent inline, and its address. */
data class BasicImage(val data: Any? = null, val url: String? = null)
