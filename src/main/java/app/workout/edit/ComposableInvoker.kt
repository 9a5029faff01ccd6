/*
 * Restarts the value picker: an instance holds every argument of one ValuePickerContent call and,
 * when invoked with a composer, repeats that call with the same values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.workout.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import screens.WorkoutEditComposables

class ComposableInvoker(
    private val enabled: Boolean,
    private val onSelect: () -> Unit,
    private val value: Int,
    private val maxValue: Int,
    private val selectedIndex: Int,
    private val selectedColor: Long,
    private val previousColor: Long,
    private val onPickValue: (Any?) -> Unit,
    private val stateFlags: Int,
    private val viewModelStateFlags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Sets the lowest bit of the captured flags before updateChangedFlags; the incoming
        // changed argument is not used, so the flags always come from the captured state.
        val updatedFlags = updateChangedFlags(stateFlags or 1)
        WorkoutEditComposables.ValuePickerContent(
            enabled,
            onSelect,
            value,
            maxValue,
            selectedIndex,
            selectedColor,
            previousColor,
            onPickValue,
            composer,
            updatedFlags,
            viewModelStateFlags
        )
    }
}
