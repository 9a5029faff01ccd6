package com.zalnerix.common.entities.uimodel.workout

import parcels.JsonParcelable

/** The workouts (by name) picked to filter by. */
data class FiltersSelected(val workouts: List<String> = emptyList()) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = Creator(FiltersSelected::class.java)
    }
}
