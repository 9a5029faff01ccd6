package com.zalnerix.common.entities.uimodel.workout.workoutlist

import app.workout.rest.RestTime
import parcels.JsonParcelable

/** An element of a workout's list, in the list's order. */
interface WorkoutItem {
    /**
     * Exercises and super-series share this position, so one list can merge both kinds and sort by
     * it.
     */
    val order: Int
}

/** A workout as the server sends it: its exercises and super-series. */
data class WorkoutUiData(
    val idWorkout: String = "",
    val name: String = "",
    val exercises: List<WorkoutExerciseItem> = emptyList(),
    val superSeries: List<WorkoutSuperSerieItem> = emptyList(),
)

/** An exercise of a workout with its series; flag is the editor's switch on it. */
data class WorkoutExerciseItem(
    override val order: Int = 0,
    val name: String = "",
    val idWorkoutPlatform: WorkoutPlatformType? = null,
    val state: StateExercise? = null,
    val series: List<WorkoutSeries> = emptyList(),
    val observations: String? = null,
    val restTime: RestTime? = null,
    val contents: String? = null,
    val flag: Boolean = false,
) : JsonParcelable(), WorkoutItem {
    companion object {
        @JvmField
        val CREATOR = Creator(WorkoutExerciseItem::class.java)
    }
}

/** Exercises done one after the other, numberOfSeries times, resting restTime between rounds. */
data class WorkoutSuperSerieItem(
    override val order: Int = 0,
    val name: String = "",
    val numberOfSeries: Int = 0,
    val restTime: RestTime? = null,
    val exercises: List<WorkoutExerciseItem> = emptyList(),
) : WorkoutItem

/**
 * One serie of an exercise; each value sits beside its type, and both may be null.
 */
data class WorkoutSeries(
    val idWorkoutExercise: Int = 0,
    val numberSerie: Int = 0,
    val volumenValue: Double? = null,
    val volumenType: String? = null,
    val intensityValue: Double? = null,
    val intensityType: String? = null,
    val effortValue: Double? = null,
    val effortType: WorkoutEffortType? = null,
) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = Creator(WorkoutSeries::class.java)
    }
}

data class WorkoutBlockItem(val name: String)

enum class StateExercise { COMPLETED }

enum class WorkoutPlatformType { N0T_INTEGRATION }

enum class WorkoutEffortType { VELOCITY_LOSS, OTHER }

enum class CancellationReasonWorkout { LACK_OF_MATERIAL_OR_SPACE, BE_INJURED, NOT_SUITABLE_FOR_ME }

/** Where a workout is opened from; its id travels as the "destination" extra. */
enum class WorkoutDestination {
    WORKOUT_ASSIGNED,
    WORKOUT_WITHOUT_LOCAL_SAVEABLE;

    /**
     * The extra carries the constant's name, so renaming an entry breaks readers that expect the
     * old name.
     */
    val id: String get() = name
}
