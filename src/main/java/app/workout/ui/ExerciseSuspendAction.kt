package app.workout.ui

import M.c2
import kotlinx.coroutines.CoroutineScope

/** Suspend block that calls [c2.c] on the captured sheet state. */
internal class ExerciseSuspendAction(
    private val sheetState: c2,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Reusable as a launch block so callers can close the sheet without a new lambda.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        sheetState.c()
    }
}
