/*
 * Keeps one workout as Compose state, loaded from WorkoutApi when the view model is built, along
 * with the selected exercise, the list's selection and a confirmed cancel reason. Every edit goes
 * through change, which swaps in a transformed copy of the whole WorkoutUiData and then saves that
 * copy unless isReadOnly. Exercises and super series are matched by order, not identity, and share
 * one order space: deleting by order and moving up treat both lists together.
 */
package app.workout.viewmodel

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.workout.api.WorkoutApi
import app.workout.sheet.SheetEventCallback
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonWorkout
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutDestination
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import kotlinx.coroutines.launch
import selection.WorkoutSelection
import workout.model.WorkoutState

/** The exercises' view model is the workout's. */
typealias ExerciseViewModel = NotificationViewModel

/** The option picked in the exercise sheet menu. */
data class ExerciseOptions(val selectedOption: Int)

/** What the workout list shows besides the workout: the elements picked in it. */
data class WorkoutListUiState(val selection: WorkoutSelection?)

/** Clears the elements picked in the workout list, keeping what they were picked for. */
object ItemsHelper {
    /**
     * A null selection stays null; otherwise only its items are emptied, in the copy.
     */
    fun clearSelection(items: WorkoutSelection?) = items?.copy(items = emptyList())
}

/** Opens exercise in the workout and tells callback about it. */
suspend fun selectExerciseSuspend(callback: SheetEventCallback, exercise: WorkoutExerciseItem, viewModel: ExerciseViewModel) {
    viewModel.selectExercise(exercise, null)
    // The exercise is selected before callback runs, so the callback already sees it as
    // selectedExercise.
    callback(exercise)
}

/**
 * The workout of arguments' "workoutId", from the server; each change to it is saved there,
 * unless it was opened to be seen only ("destination" WORKOUT_WITHOUT_LOCAL_SAVEABLE).
 */
class NotificationViewModel(arguments: Bundle, private val api: WorkoutApi) : ViewModel() {
    val workoutId = arguments.getString("workoutId").orEmpty()
    /**
     * A missing destination compares unequal, so by default the workout is editable and its
     * changes are saved.
     */
    val isReadOnly = arguments.getString("destination") == WorkoutDestination.WORKOUT_WITHOUT_LOCAL_SAVEABLE.id
    /**
     * This stays null until the first load succeeds, and change does nothing while it is null.
     */
    var workout by mutableStateOf<WorkoutUiData?>(null)
        private set
    var cancelReason by mutableStateOf<CancellationReasonWorkout?>(null)
        private set
    var selectedExercise by mutableStateOf<WorkoutExerciseItem?>(null)
        private set
    var items by mutableStateOf<WorkoutSelection?>(null)
    val itemsHelper = ItemsHelper

    init {
        refresh {}
    }

    fun refresh(onDone: () -> Unit) {
        viewModelScope.launch {
            // A failed load keeps the previous workout; onDone runs after success and failure
            // alike.
            runCatching { api.workout(workoutId) }.onSuccess { workout = it }
            onDone()
        }
    }

    fun cancelWorkout(state: WorkoutState, reason: CancellationReasonWorkout) {
        viewModelScope.launch {
            // An exception and an unsuccessful response both count as false and leave cancelReason
            // unchanged.
            if (runCatching { api.cancelWorkout(workoutId, reason).isSuccessful }.getOrDefault(false)) cancelReason = reason
        }
    }

    fun selectExercise(exercise: WorkoutExerciseItem?, option: Any?) {
        selectedExercise = exercise
    }

    fun editExercise(exercise: WorkoutExerciseItem, superSerie: WorkoutSuperSerieItem, onEdit: () -> Unit) {
        selectedExercise = exercise
        onEdit()
    }

    /**
     * Only the workout's own exercises are searched, so an exercise with the same order inside a
     * super serie keeps its state.
     */
    fun setExerciseState(state: StateExercise, order: Int) = change { it.exercises(null) { list -> list.map { e -> if (e.order == order) e.copy(state = state) else e } } }

    fun completeExercise(superSerie: WorkoutSuperSerieItem, exercise: WorkoutExerciseItem, state: StateExercise, extra: Any?) =
        change { it.exercises(superSerie) { list -> list.map { e -> if (e.order == exercise.order) e.copy(state = state) else e } } }

    fun setSuperSerieState(superSerie: WorkoutSuperSerieItem, state: StateExercise) =
        change { it.exercises(superSerie) { list -> list.map { e -> e.copy(state = state) } } }

    /** The edits of an exercise, from the exercise sheet. */
    fun updateExercise(edited: WorkoutExerciseItem) = change { w ->
        w.superSeries.fold(w.exercises(null) { list -> list.map { if (it.order == edited.order) edited else it } }) { acc, s ->
            acc.exercises(s) { list -> list.map { if (it.order == edited.order) edited else it } }
        }
    }

    /**
     * Removes every exercise and every super serie that has this order.
     */
    fun deleteExercise(order: Int) = change { it.copy(exercises = it.exercises.filter { e -> e.order != order }, superSeries = it.superSeries.filter { s -> s.order != order }) }

    fun deleteExercise(exercise: WorkoutExerciseItem, superSerie: WorkoutSuperSerieItem) =
        change { it.exercises(superSerie) { list -> list.filter { e -> e.order != exercise.order } } }

    /** Takes exercise out of superSerie, into the workout's own exercises. */
    fun removeExercise(exercise: WorkoutExerciseItem, superSerie: WorkoutSuperSerieItem) = change {
        // The exercise leaves the super serie and is appended at the end of the workout's own
        // list, with its order unchanged.
        it.exercises(superSerie) { list -> list.filter { e -> e.order != exercise.order } }.let { w -> w.copy(exercises = w.exercises + exercise) }
    }

    fun canGroup(superSerie: WorkoutSuperSerieItem) = superSerie.exercises.isNotEmpty()

    /** Undoes superSerie: its exercises become the workout's own. */
    fun groupSuperSerie(superSerie: WorkoutSuperSerieItem) =
        change { it.copy(exercises = it.exercises + superSerie.exercises, superSeries = it.superSeries.filter { s -> s.order != superSerie.order }) }

    /** Moves the element of this order one place up the list. */
    fun setSuperSerieOrder(order: Int) = change { w ->
        val before = (w.exercises.map { it.order } + w.superSeries.map { it.order }).filter { it < order }.maxOrNull() ?: return@change w
        // Trades order values with the nearest lower order. With orders 1, 3 and 5 and order 5,
        // before is 3, so 5 becomes 3 and 3 becomes 5. With no lower order the workout comes back
        // unchanged, but change still stores and saves it.
        fun swap(o: Int) = if (o == order) before else if (o == before) order else o
        w.copy(exercises = w.exercises.map { it.copy(order = swap(it.order)) }, superSeries = w.superSeries.map { it.copy(order = swap(it.order)) })
    }

    /**
     * A null superSerie edits the workout's own exercises. Otherwise map runs on the super serie
     * whose order matches, and the rest are copied as they were.
     */
    private fun WorkoutUiData.exercises(superSerie: WorkoutSuperSerieItem?, map: (List<WorkoutExerciseItem>) -> List<WorkoutExerciseItem>) =
        if (superSerie == null) copy(exercises = map(exercises))
        else copy(superSeries = superSeries.map { if (it.order == superSerie.order) it.copy(exercises = map(it.exercises)) else it })

    private fun change(transform: (WorkoutUiData) -> WorkoutUiData) {
        // Before a workout has loaded, this returns at once and nothing is saved.
        val changed = transform(workout ?: return)
        workout = changed
        // The new workout is shown before the save starts, and a failed save is swallowed, so the
        // screen keeps the edit even when the server did not.
        if (!isReadOnly) viewModelScope.launch { runCatching { api.saveWorkout(workoutId, changed) } }
    }
}
