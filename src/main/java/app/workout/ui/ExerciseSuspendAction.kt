package app.workout.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/** Suspend block that hides the captured sheet state. */
internal class ExerciseSuspendAction(
    private val sheetState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Reusable as a launch block so callers can close the sheet without a new lambda.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        sheetState.hide()
    }
}
