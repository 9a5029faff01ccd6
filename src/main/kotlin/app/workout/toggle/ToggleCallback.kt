package app.workout.toggle

import app.workout.ui.BooleanActionCallback
import app.workout.ui.WorkoutEditCallback

/** The card's switch: reported to onClick when the card is read-only, else set on the edited exercise. */
internal class ToggleCallback(
    private val isReadOnly: Boolean,
    private val editCallback: WorkoutEditCallback,
    private val onClick: (Any?) -> Unit,
    private val mode: Int,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // A read-only card never changes the exercise and only reports the new value to onClick.
        // The edit always passes mode 0.
        if (isReadOnly) onClick(checked) else BooleanActionCallback(editCallback.viewModel, checked, 0).invoke()
    }
}
