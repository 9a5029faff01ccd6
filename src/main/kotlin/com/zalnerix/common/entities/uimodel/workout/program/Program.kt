package com.zalnerix.common.entities.uimodel.workout.program

/** An entry of a program's plan. */
sealed class WorkoutItemInProgram {
    data class WorkoutInProgram(val idWorkout: String, val name: String) : WorkoutItemInProgram()
}

/** The units a distance of a program is entered in. */
enum class SportDistanceType { METERS, KILOMETERS }
