package app.workout.actions

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.workout.edit.ExerciseSheetState
import app.workout.ui.WorkoutEditCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Confirms the card: closes the open exercise sheet, keeping the edits. */
internal class SheetConfirmAction(
    private val editCallback: WorkoutEditCallback,
    private val scope: CoroutineScope,
    private val openState: State<*>,
    private val sheetState: MutableState<Any?>,
    private val sheet: ModalBottomSheetState,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        if ((openState.value as ExerciseSheetState).isOpen) {
            sheetState.value = ExerciseSheetState(false, null, false)
            scope.launch { sheet.hide() }
        }
    }
}
