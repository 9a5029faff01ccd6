package app.workout.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.workout.editor.WorkoutEditViewModel

/**
 * Launches `updateFlag` with the captured [flag] on the captured
 * [WorkoutEditViewModel]; any branch other than 0 calls `refreshState` first.
 */
internal class BooleanActionCallback(
    private val viewModel: WorkoutEditViewModel,
    private val flag: Boolean,
    private val branch: Int,
) : Function0<Unit> {

    override fun invoke() {
        // refreshState runs synchronously before the flag update is launched, so the update runs
        // after the refresh.
        when (branch) {
            // The flag is fixed at construction; each call sends the same value.
            0 -> viewModel.viewModelScope.launch { viewModel.updateFlag(flag) }
            else -> {
                viewModel.refreshState()
                viewModel.viewModelScope.launch { viewModel.updateFlag(flag) }
            }
        }
    }
}
