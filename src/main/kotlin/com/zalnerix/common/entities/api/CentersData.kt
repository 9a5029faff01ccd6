package com.zalnerix.common.entities.api

/** A gym center. */
data class CentersData(val name: String = "")
