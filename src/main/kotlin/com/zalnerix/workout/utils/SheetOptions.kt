package com.zalnerix.workout.utils

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

/** The sheet menu's options are the workout list's actions. */
typealias WorkoutOptionAction = workout.model.WorkoutAction

/** What the sheet menu of the workout list is open on. */
sealed class ElementsToSheetModalOptions {
    /**
     * Opened on an exercise, carrying the super serie it was opened in.
     */
    data class ExerciseInSuperSerieOptionMenu(val exercise: WorkoutExerciseItem, val superSerie: WorkoutSuperSerieItem) :
        ElementsToSheetModalOptions()
}
