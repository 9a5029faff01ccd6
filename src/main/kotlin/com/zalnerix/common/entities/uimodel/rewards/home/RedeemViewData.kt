/*
 * Holds the rewards home's title, which screens can pass in a Parcel.
 */
package com.zalnerix.common.entities.uimodel.rewards.home

import parcels.JsonParcelable

/** The rewards' home: its title. */
data class RedeemViewData(val title: String? = null) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = Creator(RedeemViewData::class.java)
        val `$stable` get() = 0
    }
}
