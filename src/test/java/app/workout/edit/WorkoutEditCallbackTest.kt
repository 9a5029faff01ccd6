/*
 * Tests two things. WorkoutEditCallback takes an integer argument that picks what an invoked value
 * does to the state it holds. SubmitFormAction parses three text states into a ValueSelection for
 * its callback.
 */
package app.workout.edit

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.zalnerix.common.entities.uimodel.workout.program.SportDistanceType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import program.ProgramUiState
import selection.WorkoutSelection

@RunWith(RobolectricTestRunner::class)
class WorkoutEditCallbackTest {
    @Test
    fun itemsAreToggledByOrderAndListsChangeInPlace() {
        val squat = WorkoutExerciseItem(1, "Squat")
        val plank = WorkoutExerciseItem(2, "Plank")
        val selection = mutableStateOf<Any?>(WorkoutSelection("group", listOf(squat)))
        WorkoutEditCallback(selection, 13).invoke(plank)
        assertEquals(listOf(squat, plank), (selection.value as WorkoutSelection).items)
        // This item matches squat by its first field alone, since its name differs, and it removes
        // squat.
        WorkoutEditCallback(selection, 16).invoke(WorkoutExerciseItem(1, "Other"))
        assertEquals(WorkoutSelection("group", listOf(plank)), selection.value)
        val list = mutableStateListOf(1, 2)
        // Both callbacks wrap the same list, so the changes land in it. The 3.9 arrives as 3, and
        // the 1 is removed by value rather than by index, since removing index 1 would have left
        // [1, 3].
        WorkoutEditCallback(mutableStateOf(list), 11).invoke(3.9)
        WorkoutEditCallback(mutableStateOf(list), 12).invoke(1)
        assertEquals(listOf(2, 3), list)
        val flag = mutableStateOf<Any?>(null)
        WorkoutEditCallback(flag, 17).invoke(false)
        assertEquals(false, flag.value)
        // Given false, code 22 still leaves true, unlike code 17 above.
        WorkoutEditCallback(flag, 22).invoke(false)
        assertEquals(true, flag.value)
    }

    @Test
    fun theDistanceIsShownInTheUnitPicked() {
        val state = mutableStateOf<Any?>(ProgramUiState(distance = 1500.0))
        WorkoutEditCallback(state, 0).invoke(SportDistanceType.KILOMETERS)
        // A distance of 1500 is shown in kilometres as 1.5.
        assertEquals(ProgramUiState(1500.0, SportDistanceType.KILOMETERS, "1.5"), state.value)
    }

    @Test
    fun aSeriesFormIsSubmittedAsItsNumbers() {
        var result: Any? = null
        val states = listOf("12.5", "60", "3").map { mutableStateOf<Any?>(it) }
        SubmitFormAction({ result = it }, states[0], states[1], states[2], 0).invoke()
        // The first two texts become doubles and the third becomes an integer.
        assertEquals(ValueSelection(12.5, 60.0, 3), result)
        states[2].value = "three"
        // A non-numeric count is not caught, so the parse error propagates out of invoke.
        assertThrows(NumberFormatException::class.java) { SubmitFormAction({}, states[0], states[1], states[2], 0).invoke() }
    }
}
