package app.workout.ui

import app.workout.editor.WorkoutEditViewModel

/**
 * Passes the current `value` of the captured [WorkoutEditViewModel] to [onNotify].
 */
internal class ItemFieldNotifier(
    private val onNotify: (Any?) -> Unit,
    private val viewModel: WorkoutEditViewModel,
    private val branch: Int,
) : () -> Unit {

    /**
     * branch is stored but not read; every instance behaves the same.
     */
    override fun invoke() {
        // Reads value at call time, so the latest value is sent, not the one at construction.
        onNotify(viewModel.value)
    }
}
