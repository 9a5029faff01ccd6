package com.zalnerix.common.entities.uimodel.rewards

import parcels.JsonParcelable

/** What the user shares to bring a friend to the center. */
data class ReferralData(val code: String? = null) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = Creator(ReferralData::class.java)
        val `$stable` get() = 0
    }
}
