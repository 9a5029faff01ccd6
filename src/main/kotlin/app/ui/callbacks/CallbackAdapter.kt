package app.ui.callbacks

import app.workout.ui.ItemFieldNotifier
import app.workout.ui.WorkoutEditCallback

/** Hands onResult the exercise being edited and its edited value. */
internal class CallbackAdapter(
    private val onResult: (Any?, Any?) -> Unit,
    private val mode: Int,
    private val editCallback: WorkoutEditCallback,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) = ItemFieldNotifier({ onResult(editCallback.currentExercise, it) }, editCallback.viewModel, mode).invoke()
}
