/*
 * Routes one argument into a shared MutableState, with mode choosing both the expected argument
 * type and the write. Most modes replace the state value; modes 11 and 12 instead mutate the list
 * already held, and modes 13, 14 and 16 rebuild the selection from its current items.
 */
package app.workout.edit

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize
import android.content.DialogInterface
import com.zalnerix.common.entities.uimodel.workout.program.SportDistanceType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import distance.DistanceStateUpdate
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Lambda
import program.ProgramUiState
import screens.WorkoutEditComposables
import selection.WorkoutSelection
import units.DistanceUnits

/**
 * Callback de un argumento compartido por varias pantallas: [mode] decide cómo se interpreta
 * el argumento recibido y qué se guarda en [state].
 */
class WorkoutEditCallback(
    private val state: MutableState<Any?>,
    private val mode: Int
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (mode) {
            0 -> {
                // The state must already hold a ProgramUiState; its distance and the unit of the
                // new type go to updateDistanceType.
                val type = p0 as SportDistanceType
                WorkoutEditComposables.updateDistanceType(
                    DistanceUnits.unitOf(type),
                    (state.value as ProgramUiState).distance,
                    DistanceStateUpdate(type, 6, state)
                )
            }
            1, 2 -> {
                p0 as DialogInterface
                state.value = false
            }
            3, 5, 6, 7 -> applyCoordinates(p0 as LayoutCoordinates)
            // The String argument makes this call resolve to the invoke(String) overload, not back
            // to this method.
            4, 8, 9, 10 -> invoke(p0 as String)
            11, 12, 19, 20, 21 -> applyIndex((p0 as Number).toInt())
            13, 14, 16 -> toggleItem(p0 as WorkoutItem)
            15 -> {
                val series = p0 as WorkoutSeries
                state.value = SeriesDialogState(
                    true,
                    series.idWorkoutExercise,
                    series.numberSerie,
                    series.volumenValue,
                    series.volumenType,
                    series.intensityValue,
                    series.intensityType,
                    series.effortValue,
                    series.effortType
                )
            }
            else -> applyFlag(p0 as Boolean)
        }
    }

    fun invoke(s: String) {
        state.value = s
    }

    fun applyIndex(i: Int) {
        when (mode) {
            11 -> (state.value as SnapshotStateList<Int>).add(i)
            // With an Int list, remove takes the element, not the position: remove(3) drops the
            // first 3 found in the list.
            12 -> (state.value as SnapshotStateList<Int>).remove(i)
            else -> state.value = i
        }
    }

    fun applyCoordinates(coordinates: LayoutCoordinates) {
        // Converts the integer layout size to a float Size, e.g. 300 by 120 becomes 300.0 by
        // 120.0.
        state.value = coordinates.size.toSize()
    }

    /**
     * Si ya hay un elemento con el mismo orden se quita; si no, se añade al final.
     */
    fun toggleItem(item: WorkoutItem) {
        // A null state fails here. Example: items with orders 1 and 2 plus an item of order 2
        // leave only order 1, since every item with that order is dropped; an item of order 3
        // gives 1, 2, 3.
        val value = (state.value as WorkoutSelection?)!!
        val current = (state.value as WorkoutSelection?)!!
        val list = ArrayList<WorkoutItem>()
        if (current.items.any { it.order == item.order }) {
            val latest = (state.value as WorkoutSelection?)!!
            for (element in latest.items) {
                if (element.order != item.order) {
                    list.add(element)
                }
            }
        } else {
            val latest = (state.value as WorkoutSelection?)!!
            list.addAll(latest.items)
            list.add(item)
        }
        // A new selection object is assigned, keeping info, so the state sees a replaced value
        // rather than an edited one.
        state.value = WorkoutSelection(value.info, list)
    }

    fun applyFlag(flag: Boolean) {
        when (mode) {
            // Any mode not listed in invoke also lands here, still needs a Boolean argument, and
            // always stores true.
            17, 18 -> state.value = flag
            else -> state.value = true
        }
    }
}
