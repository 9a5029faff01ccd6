package distance

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.program.SportDistanceType
import program.ProgramUiState

/** Shows the program form's distance in type's unit, as the text that it is given. */
class DistanceStateUpdate(private val type: SportDistanceType, private val mode: Int, private val state: MutableState<Any?>) :
    (String) -> Unit {
    /**
     * The state must already hold a ProgramUiState, or the cast throws; copy keeps every other
     * field.
     */
    override fun invoke(shownDistance: String) {
        state.value = (state.value as ProgramUiState).copy(distanceType = type, shownDistance = shownDistance)
    }
}
