package app.workout.sheet

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.workout.edit.ExerciseSheetState
import app.workout.ui.WorkoutEditCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Hands what it is given to onEvent, as the event of this id. */
class SheetEventCallback(private val id: Int, private val onEvent: (Int, Any?) -> Unit) : (Any?) -> Unit {
    /**
     * The id tells onEvent which event this is, and value is passed on unchanged.
     */
    override fun invoke(value: Any?) = onEvent(id, value)
}

/** Closes the exercise sheet that sheetState holds, dropping the edits not done. */
internal class SheetCloseAction(
    private val editCallback: WorkoutEditCallback,
    private val scope: CoroutineScope,
    private val sheetState: MutableState<Any?>,
    private val sheet: ModalBottomSheetState,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        editCallback.viewModel.refreshState()
        // The closed state is set at once, so the sheet's exercise is cleared before the hide
        // animation ends.
        sheetState.value = ExerciseSheetState(false, null, false)
        // hide() suspends while the sheet animates, so it is launched in scope instead of running
        // here.
        scope.launch { sheet.hide() }
    }
}
