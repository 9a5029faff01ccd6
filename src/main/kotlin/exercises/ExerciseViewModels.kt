/*
 * Loads the exercise bank from WorkoutApi into an ExerciseBankState that the view model owns, and
 * keeps the picked exercises in that same state. Loading starts as soon as the view model is made.
 */
package exercises

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.workout.api.WorkoutApi
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import exercisebank.ExerciseBankState
import kotlinx.coroutines.launch

/**
 * Lets code in this package use the short name for app.workout.viewmodel's ExerciseViewModel.
 */
typealias ExerciseViewModel = app.workout.viewmodel.ExerciseViewModel

/** The center's exercise bank, from the server. */
class ExercisesViewModel(private val api: WorkoutApi) : ViewModel() {
    val state = ExerciseBankState()

    init {
        // Starting the load here means the bank is requested at construction, with no call from
        // the screen needed.
        load()
    }

    fun load() {
        // Set before the launch, so the screen shows loading at once, not only once the coroutine
        // runs.
        state.isLoading = true
        viewModelScope.launch {
            // A failure sets isError and leaves items as they were.
            runCatching { api.exercises() }.onSuccess { state.items = it }.onFailure { state.isError = true }
            // Runs after success and failure alike, so loading always ends.
            state.isLoading = false
        }
    }

    fun toggle(item: ExerciseBankItem) {
        // A new list is assigned so the state sees a change. With selected [A], toggling A gives
        // [] and toggling B gives [A, B].
        state.selected = if (item in state.selected) state.selected - item else state.selected + item
    }
}
