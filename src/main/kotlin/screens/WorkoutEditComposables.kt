/*
 * Compose functions that take the Composer and the change flags as arguments. Each opens a restart
 * group with a fixed key and draws inside it. On closing the group, each registers an invoker
 * holding all its arguments, so Compose can rerun just that function. The dialog shows the current
 * value, a picker with that value preselected, and accept, clear and close actions. The helpers
 * read a form field as a number and convert metres into a unit.
 */
package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.workout.components.Action
import app.workout.components.compose
import app.workout.edit.ComposableInvoker
import app.workout.edit.WorkoutDialogContentRestarter
import com.zalnerix.R
import java.text.DecimalFormat

/** The workout form's value picker and value dialog, and the helpers of its fields. */
object WorkoutEditComposables {
    /** The values 0..maxValue: value in previousColor, selectedIndex in selectedColor; one tapped is picked. */
    @Suppress("UNUSED_PARAMETER")
    fun ValuePickerContent(
        enabled: Boolean,
        onSelect: () -> Unit,
        value: Int,
        maxValue: Int,
        selectedIndex: Int,
        selectedColor: Long,
        previousColor: Long,
        onPickValue: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // The key must stay fixed and distinct from other groups' keys, since Compose matches
        // groups across recompositions by it.
        val restart = composer.startRestartGroup(-1430442553)
        restart.compose {
            Row {
                // For example, maxValue 3 gives the options 0, 1, 2 and 3; a negative maxValue
                // gives an empty row.
                for (option in 0..maxValue) {
                    // selectedIndex takes precedence when both match. For example, value 2 and
                    // selectedIndex 4 colour 2 in previousColor and 4 in selectedColor.
                    val color = if (option == selectedIndex) Color(selectedColor) else if (option == value) Color(previousColor) else Color.Transparent
                    Text("$option", Modifier.background(color).padding(8.dp).clickable(enabled) {
                        // The option is sent as text rather than as an Int, and onSelect runs
                        // after it.
                        onPickValue("$option")
                        onSelect()
                    })
                }
            }
        }
        // When Compose returns no scope, nothing in the group can trigger a rerun, so no invoker
        // is kept.
        restart.endRestartGroup()?.updateScope(
            ComposableInvoker(enabled, onSelect, value, maxValue, selectedIndex, selectedColor, previousColor, onPickValue, changed, default),
        )
    }

    /** A dialog to pick a value up to maxValue (a time in seconds when isTimeValue), with accept, clear and close. */
    fun WorkoutDialogContent(
        onAccept: () -> Unit,
        value: Int,
        maxValue: Int,
        title: String,
        isTimeValue: Boolean,
        selectedColor: Long,
        previousColor: Long,
        onPickValue: (Any?) -> Unit,
        onColorSelected: () -> Unit,
        onDismissValue: () -> Unit,
        onClose: () -> Unit,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) {
        val restart = composer.startRestartGroup(1843283629)
        restart.compose {
            Column(Modifier.background(Color.White).padding(16.dp)) {
                Text(title)
                // A time shows minutes and zero-padded seconds: 125 gives 2:05. Otherwise the
                // plain number is shown.
                Text(if (isTimeValue) "%d:%02d".format(value / 60, value % 60) else "$value")
                // value is passed as both value and selectedIndex, so the current value is drawn
                // in selectedColor. A tap calls onColorSelected.
                ValuePickerContent(true, onColorSelected, value, maxValue, value, selectedColor, previousColor, onPickValue, currentComposer, 0, 0)
                Row {
                    Action(stringResource(R.string.workout_accept), onAccept)
                    Action(stringResource(R.string.workout_clear), onDismissValue)
                    Action(stringResource(R.string.close), onClose)
                }
            }
        }
        restart.endRestartGroup()?.updateScope(
            WorkoutDialogContentRestarter(
                onAccept, value, maxValue, title, isTimeValue, selectedColor, previousColor, onPickValue, onColorSelected, onDismissValue, onClose,
                changed, changed1, default,
            ),
        )
    }

    /** A series form's decimal field; null when it holds no number. */
    fun readFirstValue(state: MutableState<Any?>) = (state.value as String?)?.toDoubleOrNull()

    /**
     * Reads the field the same way, so null or text that is not a number gives null.
     */
    fun readSecondValue(state: MutableState<Any?>) = readFirstValue(state)

    /** Hands update the distance in metres written in metresInUnit's unit. */
    fun updateDistanceType(metresInUnit: Double, distance: Double, update: (String) -> Unit) =
        update(DecimalFormat("0.###").format(distance / metresInUnit))
}
