package programworkouts

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.workout.api.WorkoutApi
import com.zalnerix.common.entities.api.workout.programs.ProgramItemDetailsDto
import kotlinx.coroutines.launch

/** A program as the server sends it: its name and its days. */
data class ProgramWorkoutsState(val idProgram: String = "", val name: String = "", val items: List<ProgramItemDetailsDto> = emptyList())

/** The program of programId, from the server; state stays null when it could not be had. */
class ProgramWorkoutsViewModel(val programId: String, private val api: WorkoutApi) : ViewModel() {
    var state by mutableStateOf<ProgramWorkoutsState?>(null)
        private set
    var isLoading by mutableStateOf(true)
        private set

    init {
        // Loading starts as soon as the view model is made, which is why isLoading begins true.
        load()
    }

    fun load() {
        isLoading = true
        viewModelScope.launch {
            // Each load replaces state, so a failed retry clears a program that loaded before.
            state = runCatching { api.program(programId) }.getOrNull()
            isLoading = false
        }
    }
}
