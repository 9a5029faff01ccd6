package com.zalnerix.common.entities.api.training

import parcels.JsonParcelable

/** An activity that the user booked, shown in the calendar. */
class BookedActivity : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = Creator(BookedActivity::class.java)
    }
}
