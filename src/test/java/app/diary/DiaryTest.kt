/*
 * Opens the diary under Robolectric against a local server that gives the center's zone and two
 * entries for tomorrow. It then checks each row's texts, where tapping each row leads, and the
 * colours of the week's day tags. The booking handed to the video-call screen is read by
 * reflection from the nav controller's private arguments deque.
 */
package app.diary

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import calendar.view.CalendarEventView
import calendar.view.EventState
import com.zalnerix.R
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction
import com.zalnerix.home.diary.DiaryActivity
import com.zalnerix.serve
import com.zalnerix.settle
import navigation.NavigationController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.ArrayDeque

@RunWith(RobolectricTestRunner::class)
class DiaryTest {
    /**
     * 18:30 at +09:00 becomes 09:30 UTC; the row shows 18:30 again only if the screen converts
     * back to the center's zone, which is nine hours ahead.
     */
    private val tomorrow = OffsetDateTime.now(ZoneOffset.ofHours(9)).plusDays(1).withHour(18).withMinute(30)
        .withOffsetSameInstant(ZoneOffset.UTC)

    @Test
    fun diaryShowsTheEntriesInTheCentersZoneAndOpensABookingByItsAction() {
        // The first entry has action 1 and a waiting text; the second has action 5 and the ids the
        // booking must carry.
        val server = serve(mapOf("/center/timezone" to """{"timeZoneByIana":"Asia/Tokyo"}""", "/home/diary" to """[
            {"name":"Spinning","date":"$tomorrow","action":1,"orderBookingWaitText":"Waiting: 2"},
            {"idV2":13,"idActionV2":23,"name":"Coaching","date":"$tomorrow","action":5}]"""))
        val activity = Robolectric.buildActivity(DiaryActivity::class.java).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        val list = root.getChildAt(1) as RecyclerView
        // Waits until both rows are laid out.
        settle { list.childCount == 2 }
        fun text(row: Int, id: Int) = list.getChildAt(row).findViewById<TextView>(id).text.toString()
        assertEquals(listOf("Spinning", "Tomorrow", "18:30", "Waiting: 2"), listOf(R.id.tv_diaryItem_ActivityStartName,
            R.id.tv_diaryItem_ActivityStartDate, R.id.tv_diaryItem_ActivityStartHour, R.id.tv_diaryItem_ActivityStartDateV2).map { text(0, it) })
        assertEquals("Booking", text(1, R.id.tv_diaryItem_ActivityStartDateV2))

        // Tapping an action 1 row keeps the diary as the destination.
        list.getChildAt(0).performClick()
        assertEquals(R.id.diary, activity.navController.currentDestination.id)
        list.getChildAt(1).performClick()
        assertEquals(R.id.videoCallBooking, activity.navController.currentDestination.id)
        val arguments = NavigationController::class.java.getDeclaredField("arguments").apply { isAccessible = true }
            .get(activity.navController) as ArrayDeque<*>
        // peek reads the deque's head, where the booking screen's bundle is expected.
        val booking = (arguments.peek() as Bundle).getParcelable<BookingAction>("bookingAction")!!
        assertEquals(listOf(13, 23, DiaryActivityActions.VIDEO_CALL_DIARY.id), listOf(booking.idV2, booking.idActionV2, booking.actionId))

        // This week's days: tomorrow has an entry, so its tag is filled and its text white.
        val week = root.getChildAt(0) as LinearLayout
        val color = activity.getColor(R.color.diary_event)
        assertEquals(listOf(color, Color.WHITE), (0..1).map { (week.getChildAt(it) as CalendarEventView).textView.currentTextColor })
        // A tag built on its own and set to ADD also shows white text.
        val add = CalendarEventView(activity, color, Color.BLACK).apply { setEventState(EventState.ADD) }
        assertEquals(Color.WHITE, add.textView.currentTextColor)
        server.shutdown()
    }
}
