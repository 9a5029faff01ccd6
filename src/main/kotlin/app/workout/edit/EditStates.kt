package app.workout.edit

import app.workout.rest.RestTime
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

/** The three values of a series form: volume, intensity and effort. */
data class ValueSelection(val first: Double?, val second: Double?, val third: Int)

/** A named form: a name, a number and the index of the option picked. */
class NamedValueForm {
    var name = ""
    var value = 0
    var index = 0
}

/** The series dialog, open on one series of an exercise with its values. */
data class SeriesDialogState(
    val isOpen: Boolean,
    val idWorkoutExercise: Int,
    val numberSerie: Int,
    val volumenValue: Double?,
    val volumenType: String?,
    val intensityValue: Double?,
    val intensityType: String?,
    val effortValue: Double?,
    val effortType: WorkoutEffortType?,
)

/** The super-serie dialog, open on the values of one super-serie. */
data class SuperSerieEditState(val isOpen: Boolean, val order: Int, val name: String, val numberOfSeries: Int, val restTime: RestTime?)

/** The exercise sheet: open on an exercise, or on the one being edited when exercise is null. */
data class ExerciseSheetState(val isOpen: Boolean, val exercise: WorkoutExerciseItem?, val isEditable: Boolean)

data class ConfirmSheetState(val isOpen: Boolean)
