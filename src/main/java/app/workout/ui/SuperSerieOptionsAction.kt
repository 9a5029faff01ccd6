/*
 * Handles a choice from the bottom-sheet options menu of an exercise inside a super serie. Each
 * call first starts hiding the sheet in the given scope. It then reads the exercise and its super
 * serie from the shared option menu state. Finally it sends the action to the view model, to the
 * selected-option state or to one of the given callbacks.
 */
package app.workout.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.workout.viewmodel.NotificationViewModel
import app.workout.viewmodel.WorkoutListUiState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.workout.utils.ElementsToSheetModalOptions
import workout.model.ExerciseSuperSerieGroup
import com.zalnerix.workout.utils.WorkoutOptionAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SuperSerieOptionsAction(
    private val scope: CoroutineScope,
    private val onMove: (WorkoutExerciseItem, WorkoutSuperSerieItem, Any?) -> Unit,
    private val onExerciseAction: (WorkoutSuperSerieItem, WorkoutExerciseItem) -> Unit,
    private val viewModel: NotificationViewModel,
    private val interactor: ModalBottomSheetState,
    private val optionMenuState: MutableState<ElementsToSheetModalOptions?>,
    private val sheetState: State<WorkoutListUiState>,
    private val selectedOptionState: MutableState<Any?>,
    private val onOptionSelected: (WorkoutExerciseItem, WorkoutSuperSerieItem) -> Unit,
    private val mode: Int
) : (WorkoutOptionAction) -> Unit {
    fun handleAction(action: WorkoutOptionAction) {
        // launch returns at once, so the dispatch below runs while the sheet is still hiding.
        scope.launch { interactor.hide() }
        // The menu state must hold an ExerciseInSuperSerieOptionMenu when an action arrives. Null
        // or any other option type makes this cast throw, after the hide has already been
        // launched.
        val exerciseData = optionMenuState.value as ElementsToSheetModalOptions.ExerciseInSuperSerieOptionMenu
        val exercise = exerciseData.exercise
        val superSerie = exerciseData.superSerie
        when (action) {
            // EDIT marks the exercise COMPLETED through completeExercise, passing null as the last
            // argument.
            WorkoutOptionAction.EDIT -> viewModel.completeExercise(
                superSerie,
                exercise,
                StateExercise.COMPLETED,
                null
            )
            // Grouping only stores the exercise and super serie pair in the option state; whatever
            // observes that state acts on it.
            WorkoutOptionAction.GROUP_SUPER_SERIE -> selectedOptionState.value = ExerciseSuperSerieGroup(exercise, superSerie)
            WorkoutOptionAction.DELETE -> when {
                // Exercises whose platform type is N0T_INTEGRATION go through removeExercise; all
                // others go through deleteExercise.
                exercise.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION -> viewModel.removeExercise(
                    exercise,
                    superSerie
                )
                else -> viewModel.deleteExercise(exercise, superSerie)
            }
            // onOptionSelected is wrapped in a lambda, so it runs only when editExercise calls it.
            WorkoutOptionAction.EDIT_ITEM -> viewModel.editExercise(
                exercise,
                superSerie,
                { onOptionSelected(exercise, superSerie) }
            )
            // Actions not listed here fall through silently, but the sheet is still hidden.
            WorkoutOptionAction.CHANGE_EXERCISE_ORDER -> onMove(exercise, superSerie, sheetState.value.selection)
            WorkoutOptionAction.CLOSE_CUSTOM_BOTTOMSHEET -> onExerciseAction(superSerie, exercise)
            else -> {}
        }
    }

    override fun invoke(action: WorkoutOptionAction) {
        handleAction(action)
    }
}
