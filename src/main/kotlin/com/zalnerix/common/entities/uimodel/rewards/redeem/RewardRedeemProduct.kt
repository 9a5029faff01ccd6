package com.zalnerix.common.entities.uimodel.rewards.redeem

import parcels.JsonParcelable

/** A product that the user may get for points. */
data class RewardRedeemProduct(val name: String? = null) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = Creator(RewardRedeemProduct::class.java)
        val `$stable` get() = 0
    }
}
