/*
 * Holds one exercise-bank entry so that screens can pass it in a Parcel.
 */
package com.zalnerix.common.entities.api.workout.exercisesbank

import parcels.JsonParcelable

/** An exercise of the center's exercise bank. */
data class ExerciseBankItem(val id: Int = 0, val name: String = "", val bodyArea: String? = null, val description: String? = null) :
    JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = Creator(ExerciseBankItem::class.java)
    }
}
