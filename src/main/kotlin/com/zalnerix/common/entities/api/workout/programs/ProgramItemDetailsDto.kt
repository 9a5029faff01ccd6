package com.zalnerix.common.entities.api.workout.programs

import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import parcels.JsonParcelable

/** A day of a program as the server sends it; a day without idWorkout is a rest day. */
data class ProgramItemDetailsDto(val day: Int = 0, val idWorkout: String? = null, val name: String = "") : JsonParcelable() {
    /**
     * A rest day, without idWorkout, maps to null; any other day maps to a workout with this day's
     * name.
     */
    fun toWorkoutItemInProgram(): WorkoutItemInProgram? =
        idWorkout?.let { WorkoutItemInProgram.WorkoutInProgram(it, name) }

    companion object {
        @JvmField
        val CREATOR = Creator(ProgramItemDetailsDto::class.java)
        val `$stable` get() = 0
    }
}
