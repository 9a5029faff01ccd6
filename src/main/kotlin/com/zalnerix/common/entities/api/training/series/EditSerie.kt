package com.zalnerix.common.entities.api.training.series

/** The series recorded for an exercise, with the member's notes and the execution chosen. */
data class EditSerieData(
    val memberWorkoutDetails: EditSerieList? = null,
    var observation: String? = null,
    var idExecutionsExercise: Int = 0,
)

/**
 * Subclassing keeps EditSerie as the list's element type at runtime, readable through the generic
 * superclass.
 */
class EditSerieList : ArrayList<EditSerie>()

/** One serie: each field as the member typed it. */
data class EditSerie(
    var datePerformed: String? = null,
    var repetitions: String? = null,
    var weight: String? = null,
    var load: String? = null,
    var executionTime: String? = null,
    var restTime: String? = null,
    var duration: String? = null,
    var distance: String? = null,
)
