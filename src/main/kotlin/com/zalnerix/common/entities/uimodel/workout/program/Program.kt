package com.zalnerix.common.entities.uimodel.workout.program

/** An entry of a program's plan. */
sealed class WorkoutItemInProgram {
    /**
     * A day with a workout; rest days map to null, not to an entry.
     */
    data class WorkoutInProgram(val idWorkout: String, val name: String) : WorkoutItemInProgram()

    companion object {
        /** The stability that Kotlin callers hand on as a composable's flags. */
        val `$stable` get() = 0
    }
}

/** The units a distance of a program is entered in. */
enum class SportDistanceType { METERS, KILOMETERS }
