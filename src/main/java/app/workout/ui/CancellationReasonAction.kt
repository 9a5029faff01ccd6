/*
 * Turns a tap in the workout cancellation dialog into view-model calls, with the integer mode
 * fixed at construction choosing the branch. The dialog state is shared between branches: modes 0,
 * 4 and 5 set it to false to hide the dialog. The cancel branches instead read it as a
 * WorkoutState or null, cancel that workout with a fixed reason, and then reset both states to
 * null. Modes 4 and 5 refresh the view model and leave the rest of the work to a RefreshCallback.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import app.workout.viewmodel.NotificationViewModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonWorkout
import workout.model.WorkoutState

/**
 * Used as a plain no-argument callback. Mode picks one of the fixed branches below, and any mode
 * outside 0 to 7 behaves like mode 3.
 */
internal class CancellationReasonAction(
    private val dialogVisibleState: MutableState<Any?>,
    private val viewModel: NotificationViewModel,
    private val selectedReasonState: MutableState<Any?>,
    private val mode: Int
) : () -> Unit {
    /**
     * Same as the primary constructor with the view model given first; only the first two
     * arguments swap places.
     */
    constructor(
        viewModel: NotificationViewModel,
        dialogVisibleState: MutableState<Any?>,
        selectedReasonState: MutableState<Any?>,
        mode: Int
    ) : this(dialogVisibleState, viewModel, selectedReasonState, mode)

    override fun invoke() {
        when (mode) {
            0 -> {
                // Items are replaced with a cleared copy from itemsHelper before the dialog hides,
                // so no selection survives the dismissal.
                viewModel.items = viewModel.itemsHelper.clearSelection(viewModel.items)
                dialogVisibleState.value = false
                selectedReasonState.value = true
            }

            // Cancel branches need the dialog state to hold a WorkoutState or null. Any other
            // value, such as the Boolean false that modes 0, 4 and 5 write, makes the cast throw.
            // A null value skips the cancel but still resets both states.
            1 -> {
                (dialogVisibleState.value as WorkoutState?)
                    ?.let { viewModel.cancelWorkout(it, CancellationReasonWorkout.LACK_OF_MATERIAL_OR_SPACE) }
                dialogVisibleState.value = null
                selectedReasonState.value = null
            }

            2 -> {
                (dialogVisibleState.value as WorkoutState?)
                    ?.let { viewModel.cancelWorkout(it, CancellationReasonWorkout.BE_INJURED) }
                dialogVisibleState.value = null
                selectedReasonState.value = null
            }

            3 -> {
                (dialogVisibleState.value as WorkoutState?)
                    ?.let { viewModel.cancelWorkout(it, CancellationReasonWorkout.NOT_SUITABLE_FOR_ME) }
                dialogVisibleState.value = null
                selectedReasonState.value = null
            }

            4 -> {
                viewModel.items = viewModel.itemsHelper.clearSelection(viewModel.items)
                dialogVisibleState.value = false
                // The selected-reason state is not set here; RefreshCallback with mode 3 receives
                // it and handles it after the refresh.
                viewModel.refresh(RefreshCallback(viewModel, selectedReasonState, 3))
            }

            5 -> {
                dialogVisibleState.value = false
                // Unlike mode 4, the item selection is kept; only the dialog hides before the
                // refresh.
                viewModel.refresh(RefreshCallback(viewModel, selectedReasonState, 4))
            }

            6 -> {
                (dialogVisibleState.value as WorkoutState?)
                    ?.let { viewModel.cancelWorkout(it, CancellationReasonWorkout.LACK_OF_MATERIAL_OR_SPACE) }
                dialogVisibleState.value = null
                selectedReasonState.value = null
            }

            7 -> {
                (dialogVisibleState.value as WorkoutState?)
                    ?.let { viewModel.cancelWorkout(it, CancellationReasonWorkout.BE_INJURED) }
                dialogVisibleState.value = null
                selectedReasonState.value = null
            }

            else -> {
                (dialogVisibleState.value as WorkoutState?)
                    ?.let { viewModel.cancelWorkout(it, CancellationReasonWorkout.NOT_SUITABLE_FOR_ME) }
                dialogVisibleState.value = null
                selectedReasonState.value = null
            }
        }
    }
}
