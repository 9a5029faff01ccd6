/*
 * Turns an action chosen from a super-serie's options sheet into view-model calls or state writes.
 * Each call launches the hiding of [sheetState] in [scope], reads the super-serie from
 * [menuState], which must hold a [SuperSerieState], and then dispatches on the action. The two
 * [branch] paths take identical steps. Branch 0 launches the hide through [ExerciseSuspendAction],
 * and the other branch uses an inline block. Suspending view-model work runs in the view model's
 * scope, while state writes and the passed lambdas run at once.
 */
package app.workout.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.workout.edit.SuperSerieEditState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import workout.model.SuperSerieGroup
import workout.model.SuperSerieState
import workout.model.WorkoutAction
import workout.model.WorkoutState

/**
 * Handles an action picked in the [SuperSerieState] options menu: closes the
 * sheet, then dispatches on the action.
 */
internal class SuperSerieActionHandler(
    private val scope: CoroutineScope,
    private val onSuperSerieOption: (WorkoutSuperSerieItem, Any?) -> Unit,
    private val onExerciseAction: (WorkoutSuperSerieItem) -> Unit,
    private val exerciseViewModel: app.workout.viewmodel.ExerciseViewModel,
    private val sheetState: ModalBottomSheetState,
    private val menuState: MutableState<WorkoutState?>,
    private val superSerieState: MutableState<SuperSerieEditState?>,
    private val exerciseState: MutableState<WorkoutState?>,
    private val branch: Int,
) : (WorkoutAction) -> Unit {

    fun onAction(action: WorkoutAction) {
        when (branch) {
            0 -> {
                // The hide is launched, not awaited, so the dispatch below goes ahead while the
                // sheet is still closing.
                scope.launch(block = ExerciseSuspendAction(sheetState))

                // Throws if the menu state is null or is not a SuperSerieState.
                val superSerie = (menuState.value as SuperSerieState).superSerie

                when (action) {
                    // Writes a SuperSerieGroup for this super-serie into exerciseState for its
                    // observers to act on.
                    WorkoutAction.GROUP_SUPER_SERIE -> exerciseState.value = SuperSerieGroup(superSerie)
                    WorkoutAction.CHANGE_EXERCISE_ORDER -> {
                        exerciseViewModel.viewModelScope.launch {
                            exerciseViewModel.setSuperSerieOrder(superSerie.order)
                        }
                    }
                    WorkoutAction.EDIT -> {
                        exerciseViewModel.viewModelScope.launch {
                            exerciseViewModel.setSuperSerieState(superSerie, StateExercise.COMPLETED)
                        }
                    }
                    WorkoutAction.DELETE -> {
                        // DELETE does not always remove the super-serie. When canGroup returns
                        // true, the super-serie is passed to groupSuperSerie in a coroutine. Only
                        // otherwise is it deleted directly by its order.
                        if (exerciseViewModel.canGroup(superSerie)) {
                            exerciseViewModel.viewModelScope.launch {
                                exerciseViewModel.groupSuperSerie(superSerie)
                            }
                        } else {
                            exerciseViewModel.deleteExercise(superSerie.order)
                        }
                    }
                    // Opens the edit form by storing a state flagged true that carries the
                    // super-serie's order, name, series count and rest time.
                    WorkoutAction.EDIT_ITEM -> superSerieState.value =
                        SuperSerieEditState(true, superSerie.order, superSerie.name, superSerie.numberOfSeries, superSerie.restTime)
                    // Both sheet actions go to the passed lambdas, and the show action passes null
                    // as the second argument.
                    WorkoutAction.SHOW_SUPER_SERIE_BOTTOMSHEET -> onSuperSerieOption(superSerie, null)
                    WorkoutAction.CLOSE_SUPER_SERIE_BOTTOMSHEET -> onExerciseAction(superSerie)
                    else -> {}
                }
            }
            else -> {
                // Same steps as branch 0, with the hide written inline.
                scope.launch { sheetState.hide() }

                val superSerie = (menuState.value as SuperSerieState).superSerie

                when (action) {
                    WorkoutAction.GROUP_SUPER_SERIE -> exerciseState.value = SuperSerieGroup(superSerie)
                    WorkoutAction.CHANGE_EXERCISE_ORDER -> {
                        exerciseViewModel.viewModelScope.launch {
                            exerciseViewModel.setSuperSerieOrder(superSerie.order)
                        }
                    }
                    WorkoutAction.EDIT -> {
                        exerciseViewModel.viewModelScope.launch {
                            exerciseViewModel.setSuperSerieState(superSerie, StateExercise.COMPLETED)
                        }
                    }
                    WorkoutAction.DELETE -> {
                        if (exerciseViewModel.canGroup(superSerie)) {
                            exerciseViewModel.viewModelScope.launch {
                                exerciseViewModel.groupSuperSerie(superSerie)
                            }
                        } else {
                            exerciseViewModel.deleteExercise(superSerie.order)
                        }
                    }
                    WorkoutAction.EDIT_ITEM -> superSerieState.value =
                        SuperSerieEditState(true, superSerie.order, superSerie.name, superSerie.numberOfSeries, superSerie.restTime)
                    WorkoutAction.SHOW_SUPER_SERIE_BOTTOMSHEET -> onSuperSerieOption(superSerie, null)
                    WorkoutAction.CLOSE_SUPER_SERIE_BOTTOMSHEET -> onExerciseAction(superSerie)
                    else -> {}
                }
            }
        }
    }

    /**
     * Lets the handler serve as a (WorkoutAction) -> Unit. Actions not matched above do nothing
     * beyond hiding the sheet.
     */
    override fun invoke(p1: WorkoutAction) = onAction(p1)
}
