package app.workout.common

import androidx.compose.runtime.MutableState

/** Keeps what it is given in state. */
class StateSetterAction(private val state: MutableState<Any?>, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
