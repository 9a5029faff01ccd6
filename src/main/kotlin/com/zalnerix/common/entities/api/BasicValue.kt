package com.zalnerix.common.entities.api

import parcels.JsonParcelable

/** One text value handed to a screen. */
data class BasicValue(val value: String? = null) : JsonParcelable() {
    /**
     * Android rebuilds a parcelled BasicValue through this companion's CREATOR.
     */
    companion object {
        @JvmField
        val CREATOR = Creator(BasicValue::class.java)
    }
}
