/*
 * Turns an action chosen from an exercise's options sheet into view-model calls or state writes.
 * Each call first launches the hiding of [sheetState] in [scope], then reads the exercise from
 * [menuState], which must hold an [ExerciseState] at that moment, and then dispatches on the
 * action. Suspending view-model work runs in the view model's own scope, while the other actions
 * write Compose state or call the passed lambdas directly. The two [branch] paths are the same
 * except for the id given to [SheetEventCallback]: 1 for branch 0 and 3 for any other branch.
 */
package app.workout.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.workout.sheet.SheetEventCallback
import app.workout.viewmodel.ExerciseOptions
import app.workout.viewmodel.selectExerciseSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import workout.model.ExerciseState
import workout.model.WorkoutAction
import workout.model.WorkoutIndexState
import workout.model.WorkoutState

/**
 * Handles an action picked in the [ExerciseState] options menu: closes the sheet,
 * then dispatches on the action. [branch] selects the sheet callback variant.
 */
internal class ExerciseActionHandler(
    private val scope: CoroutineScope,
    private val onOptionSelected: (WorkoutExerciseItem, Any?, Int) -> Unit,
    private val exerciseViewModel: app.workout.viewmodel.ExerciseViewModel,
    private val onExerciseAction: (WorkoutExerciseItem) -> Unit,
    private val sheetState: ModalBottomSheetState,
    private val menuState: MutableState<WorkoutState?>,
    private val optionsState: State<ExerciseOptions>,
    private val exerciseState: MutableState<WorkoutState?>,
    private val sheetEvents: (Int, Any?) -> Unit,
    private val branch: Int,
) : (WorkoutAction) -> Unit {

    /**
     * Any action not listed below is ignored once the sheet has been told to hide.
     */
    fun onAction(action: WorkoutAction) {
        when (branch) {
            0 -> {
                // The hide is launched, not awaited, so the dispatch below goes ahead while the
                // sheet is still closing.
                scope.launch { sheetState.hide() }

                // The cast throws if the menu state is null or holds another state type, so call
                // this only while an exercise menu is open.
                val exercise = (menuState.value as ExerciseState).exercise

                when (action) {
                    WorkoutAction.EDIT -> {
                        exerciseViewModel.viewModelScope.launch {
                            exerciseViewModel.setExerciseState(StateExercise.COMPLETED, exercise.order)
                        }
                    }
                    WorkoutAction.DELETE -> {
                        // Exercises whose platform is N0T_INTEGRATION are removed by their order.
                        // Any other exercise goes through selectExercise with a null second
                        // argument instead.
                        if (exercise.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION) {
                            exerciseViewModel.deleteExercise(exercise.order)
                        } else {
                            exerciseViewModel.selectExercise(exercise, null)
                        }
                    }
                    // Stores a WorkoutIndexState keyed by the exercise order for observers of
                    // exerciseState. The menu state itself is not written here.
                    WorkoutAction.GROUP_SUPER_SERIE -> exerciseState.value = WorkoutIndexState(exercise.order)
                    WorkoutAction.SHOW_CUSTOM_BOTTOMSHEET -> {
                        // The callback wraps sheetEvents with id 1. The else branch uses 3 for the
                        // same action.
                        val callback = SheetEventCallback(1, sheetEvents)
                        exerciseViewModel.viewModelScope.launch {
                            selectExerciseSuspend(callback, exercise, exerciseViewModel)
                        }
                    }
                    // The selected option is read from optionsState when the action arrives, not
                    // when the handler was built.
                    WorkoutAction.CONFIRM_OPTIONS -> onOptionSelected(
                        exercise, null, optionsState.value.selectedOption,
                    )
                    WorkoutAction.CLOSE_CUSTOM_BOTTOMSHEET -> onExerciseAction(exercise)
                    else -> {}
                }
            }
            else -> {
                // Same sequence as branch 0, again without waiting for the hide to finish.
                scope.launch { sheetState.hide() }

                val exercise = (menuState.value as ExerciseState).exercise

                when (action) {
                    WorkoutAction.EDIT -> {
                        exerciseViewModel.viewModelScope.launch {
                            exerciseViewModel.setExerciseState(StateExercise.COMPLETED, exercise.order)
                        }
                    }
                    WorkoutAction.DELETE -> {
                        if (exercise.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION) {
                            exerciseViewModel.deleteExercise(exercise.order)
                        } else {
                            exerciseViewModel.selectExercise(exercise, null)
                        }
                    }
                    WorkoutAction.GROUP_SUPER_SERIE -> exerciseState.value = WorkoutIndexState(exercise.order)
                    WorkoutAction.SHOW_CUSTOM_BOTTOMSHEET -> {
                        // This is the only difference from branch 0: the sheet callback id is 3.
                        val callback = SheetEventCallback(3, sheetEvents)
                        exerciseViewModel.viewModelScope.launch {
                            selectExerciseSuspend(callback, exercise, exerciseViewModel)
                        }
                    }
                    WorkoutAction.CONFIRM_OPTIONS -> onOptionSelected(
                        exercise, null, optionsState.value.selectedOption,
                    )
                    WorkoutAction.CLOSE_CUSTOM_BOTTOMSHEET -> onExerciseAction(exercise)
                    else -> {}
                }
            }
        }
    }

    /**
     * Lets the handler be passed wherever a (WorkoutAction) -> Unit is expected.
     */
    override fun invoke(p1: WorkoutAction) = onAction(p1)
}
