/*
 * Gathers three form states into one result object on submit: mode 0 yields a ValueSelection and
 * any other mode a NamedValueForm, and the callback gets exactly one object per call.
 */
package app.workout.edit

import androidx.compose.runtime.MutableState
import forms.FormStates
import kotlin.jvm.internal.Lambda
import screens.WorkoutEditComposables

class SubmitFormAction(
    private val callback: (Any) -> Unit,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val thirdState: MutableState<Any?>,
    private val mode: Int
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val first = WorkoutEditComposables.readFirstValue(firstState)
                val second = WorkoutEditComposables.readSecondValue(secondState)
                // The text must be a whole number: "12" gives 12, while empty or non-numeric text
                // throws NumberFormatException before the callback is reached.
                val third = Integer.parseInt(thirdState.value as String)
                callback(ValueSelection(first, second, third))
            }
            else -> {
                // A null name becomes an empty string, but the number below has no such fallback.
                val value = firstState.value as String?
                val name = value ?: ""
                val number = Integer.parseInt(secondState.value as String)
                val index = FormStates.readIndex(thirdState)
                val form = NamedValueForm()
                form.name = name
                form.value = number
                form.index = index
                callback(form)
            }
        }
    }
}
