package app.workout.ui

import M.c2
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

/**
 * Handles one option chosen from the sheet menu for an exercise inside a super serie; the menu
 * sheet state must hold an ExerciseInSuperSerieOptionMenu when this runs.
 */
internal class SuperSerieOptionsAction(
    private val scope: CoroutineScope,
    private val onMove: (WorkoutExerciseItem, WorkoutSuperSerieItem, Any?) -> Unit,
    private val onExerciseAction: (WorkoutSuperSerieItem, WorkoutExerciseItem) -> Unit,
    private val viewModel: NotificationViewModel,
    private val interactor: c2,
    private val optionMenuState: MutableState<ElementsToSheetModalOptions?>,
    private val sheetState: State<WorkoutListUiState>,
    private val selectedOptionState: MutableState<Any?>,
    private val onOptionSelected: (WorkoutExerciseItem, WorkoutSuperSerieItem) -> Unit,
    private val mode: Int
) : (WorkoutOptionAction) -> Unit {
    fun handleAction(action: WorkoutOptionAction) {
        // Hiding is launched without waiting, so the branch below runs while the sheet may still
        // be closing.
        scope.launch { interactor.hide() }
        // Unchecked cast: any other menu type in the state throws ClassCastException before any
        // branch runs.
        val exerciseData = optionMenuState.value as ElementsToSheetModalOptions.ExerciseInSuperSerieOptionMenu
        val exercise = exerciseData.exercise
        val superSerie = exerciseData.superSerie
        // Branches follow the ordinal positions of WorkoutOptionAction.
        when (action.ordinal) {
            2 -> viewModel.completeExercise(
                superSerie,
                exercise,
                StateExercise.COMPLETED,
                null
            )
            4 -> selectedOptionState.value = ExerciseSuperSerieGroup(exercise, superSerie)
            // Exercises with platform type N0T_INTEGRATION go through removeExercise, all others
            // through deleteExercise.
            8 -> when {
                exercise.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION -> viewModel.removeExercise(
                    exercise,
                    superSerie
                )
                else -> viewModel.deleteExercise(exercise, superSerie)
            }
            20 -> viewModel.editExercise(
                exercise,
                superSerie,
                ItemFieldNotifier(onOptionSelected, exerciseData, if (mode == 0) 0 else 2)
            )
            // Ordinals not listed here fall through silently, but the sheet is still hidden.
            10 -> onMove(exercise, superSerie, sheetState.value.selection)
            11 -> onExerciseAction(superSerie, exercise)
        }
    }

    override fun invoke(action: WorkoutOptionAction) {
        handleAction(action)
    }
}
