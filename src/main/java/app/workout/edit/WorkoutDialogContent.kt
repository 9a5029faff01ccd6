/*
 * Restarts the workout dialog: an instance keeps every argument of one WorkoutDialogContent call
 * and replays it with the composer it is given, ignoring the changed argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.workout.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import screens.WorkoutEditComposables

/**
 * Vuelve a invocar el diálogo con los mismos argumentos cuando se recompone.
 */
class WorkoutDialogContentRestarter(
    private val onAccept: () -> Unit,
    private val value: Int,
    private val maxValue: Int,
    private val title: String,
    private val isTimeValue: Boolean,
    private val selectedColor: Long,
    private val previousColor: Long,
    private val onPickValue: (Any?) -> Unit,
    private val onColorSelected: () -> Unit,
    private val onDismissValue: () -> Unit,
    private val onClose: () -> Unit,
    private val stateFlags: Int,
    private val extraStateFlags: Int,
    private val viewModelStateFlags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only the first flag word gets its lowest bit set before updateChangedFlags; the second
        // goes through updateChangedFlags unchanged and the third is passed exactly as captured.
        val updatedFlags = updateChangedFlags(stateFlags or 1)
        val updatedExtraFlags = updateChangedFlags(extraStateFlags)
        // Arguments are passed positionally in the callee's order, so each field must line up with
        // the matching parameter there.
        WorkoutEditComposables.WorkoutDialogContent(
            onAccept,
            value,
            maxValue,
            title,
            isTimeValue,
            selectedColor,
            previousColor,
            onPickValue,
            onColorSelected,
            onDismissValue,
            onClose,
            composer,
            updatedFlags,
            updatedExtraFlags,
            viewModelStateFlags
        )
    }
}
