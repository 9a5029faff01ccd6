package app.workout.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.workout.editor.WorkoutEditViewModel
import app.workout.rest.RestTime
import scanner.ScanResult

/**
 * Forwards a new value to the captured [WorkoutEditViewModel]: branch 0 an
 * observation text, branch 1 a rest time, any other branch the contents of a
 * result when they are not blank.
 */
internal class WorkoutEditCallback(
    val viewModel: WorkoutEditViewModel,
    private val branch: Int,
) : Function1<Any?, Unit> {
    /** The exercise whose fields this forwards. */
    val currentExercise get() = viewModel.currentExercise

    override fun invoke(p1: Any?) {
        // The cast in each branch throws ClassCastException if p1 has another type, so the branch
        // must match what the caller sends.
        when (branch) {
            0 -> {
                val text = p1 as String
                viewModel.viewModelScope.launch { viewModel.updateObserMember(text) }
            }
            1 -> {
                val restTime = p1 as RestTime
                viewModel.viewModelScope.launch { viewModel.updateRestTime(restTime) }
            }
            else -> {
                val result = p1 as ScanResult
                val contents = result.contents
                // Null, empty and whitespace-only contents are dropped, so the stored contents are
                // never replaced by blank text.
                if (contents != null && contents.isNotBlank()) {
                    // Each update runs in the view model's scope, so it is cancelled with the view
                    // model rather than the screen.
                    viewModel.viewModelScope.launch { viewModel.updateContents(contents) }
                }
            }
        }
    }
}
