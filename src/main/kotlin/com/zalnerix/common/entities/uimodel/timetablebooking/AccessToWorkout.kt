package com.zalnerix.common.entities.uimodel.timetablebooking

import parcels.JsonParcelable

/** A workout of the timetable that the user may book. */
class AccessToWorkout : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = Creator(AccessToWorkout::class.java)
    }
}
