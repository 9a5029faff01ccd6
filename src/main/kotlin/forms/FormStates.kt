package forms

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.program.SportDistanceType

/**
 * The state must hold a unit's exact name, since valueOf throws on any other string.
 */
object FormStates {
    /** The index of the distance unit whose name the state holds. */
    fun readIndex(state: MutableState<Any?>) = SportDistanceType.valueOf(state.value as String).ordinal
}
