/*
 * Writes CalendarEditableEventData and EditableEventData to a Parcel and reads them back through
 * their CREATOR, checking that they come back equal. It also checks that hash codes follow field
 * values and that EditableEventData's toString lists every field.
 */
package workout.model

import android.os.Parcel
import android.os.Parcelable
import com.zalnerix.common.entities.api.workout.programs.ProgramItemDetailsDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventDataTest {
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // Writing leaves the position at the end, so it is reset to 0 before the creator reads.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel)
    }

    @Test
    fun eventsCrossAParcelWithEachFieldInPlaceAndHashByValue() {
        val calendar = CalendarEditableEventData(3, "p1", "d9", true)
        assertEquals(calendar, roundTrip(calendar, CalendarEditableEventData.CREATOR))
        assertEquals(calendar.hashCode(), CalendarEditableEventData(3, "p1", "d9", true).hashCode())
        // Changing only the first field, 3 to 4, changes the hash.
        assertNotEquals(calendar.hashCode(), CalendarEditableEventData(4, "p1", "d9", true).hashCode())
        val event = EditableEventData("p1", true, ProgramItemDetailsDto(1, "w1", "Legs day"), false)
        assertEquals(event, roundTrip(event, EditableEventData.CREATOR))
        // Flipping isEditAvailable alone changes the hash too.
        assertNotEquals(event.hashCode(), EditableEventData("p1", false, ProgramItemDetailsDto(1, "w1", "Legs day"), false).hashCode())
        // The fields are printed in declared order, with the nested DTO printed in full.
        assertEquals(
            "EditableEventData(idProgram=p1, isEditAvailable=true, programDetails=ProgramItemDetailsDto(day=1, idWorkout=w1, name=Legs day), isActiveEvent=false)",
            event.toString(),
        )
    }
}
