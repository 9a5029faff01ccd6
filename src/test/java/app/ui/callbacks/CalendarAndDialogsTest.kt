/*
 * Drives several activities under Robolectric against a ScreenServer and checks what each one
 * hands back. These are a calendar insert intent with repeated schedule requests, two dialog
 * results, a filter selection, a link ending in the fitness app's package, and an induction cancel
 * with its request and analytics event. Dialog buttons are reached through tapInDialog, which
 * waits for the latest dialog to show the text before clicking it.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import android.provider.CalendarContract
import android.widget.EditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalnerix.R
import com.zalnerix.activity.ui.activities.RegisterActivity
import com.zalnerix.booking.activities.BookingConfigIcebreakerActivity
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.inductionassistant.ui.activities.InductionAssistantActivity
import com.zalnerix.profile.ui.activities.AppFitSyncActivity
import com.zalnerix.workout.activities.FilterByWorkoutsActivity
import com.zalnerix.workout.activities.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import screens.ScreenServer
import screens.start
import screens.tap
import screens.withText

@RunWith(RobolectricTestRunner::class)
class CalendarAndDialogsTest {
    private val server = ScreenServer()

    @After
    fun stop() = server.server.shutdown()

    private fun tapInDialog(text: String) {
        // Polls through waitFor until a view with the text is in the latest dialog's window, so a
        // dialog that is still being built does not fail the lookup that follows.
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.withText(text)?.isNotEmpty() == true }
        ShadowDialog.getLatestDialog().window!!.decorView.withText(text).first().performClick()
    }

    @Test
    fun aDatesScheduleLoadsOnceAndItsActivityGoesToTheCalendar() {
        val register = start(RegisterActivity::class.java)
        register.findViewById<EditText>(R.id.date).setText("2025-01-20")
        register.tap("Load")
        // Loading twice must send two requests for the same path, because the count below expects
        // the schedule to be fetched again rather than reused.
        register.tap("Load")
        register.tap("Yoga")
        val insert = shadowOf(register).nextStartedActivity
        // The three values are compared as one list, so a failure shows all of them at once.
        assertEquals(listOf<Any?>(Intent.ACTION_INSERT, "Yoga", 1737367200000L), listOf(insert.action, insert.getStringExtra(CalendarContract.Events.TITLE), insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0)))
        assertEquals(2, server.requests.count { it == "GET /schedule/2025-01-20" })
    }

    @Test
    fun dialogOutcomesGoogleFitAndTheInductionsCancellation() {
        val icebreaker = start(BookingConfigIcebreakerActivity::class.java)
        tapInDialog("Accept")
        assertEquals(true, shadowOf(icebreaker).resultIntent.getBooleanExtra("CONFIG_RESULT_SHOW_PROFILE", false))
        val closed = start(BookingConfigIcebreakerActivity::class.java)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.close).performClick()
        // The default of true means an absent extra fails the check, so only an explicit false
        // passes.
        assertEquals(false to true, shadowOf(closed).resultIntent.getBooleanExtra("CONFIG_RESULT_SHOW_PROFILE", true) to closed.isFinishing)

        val filters = start(FilterByWorkoutsActivity::class.java)
        tapInDialog("Legs")
        tapInDialog("Accept")
        assertEquals(Activity.RESULT_OK, shadowOf(filters).resultCode)
        // Only Legs was picked, so the parcelled selection must hold just that one entry.
        assertEquals(FiltersSelected(listOf("Legs")), shadowOf(filters).resultIntent.getParcelableExtra("FILTER_SELECTED", FiltersSelected::class.java))

        val fit = start(AppFitSyncActivity::class.java)
        fit.tap("Connect")
        assertTrue(shadowOf(fit).nextStartedActivity.dataString!!.endsWith("com.google.android.apps.fitness"))

        val induction = start(InductionAssistantActivity::class.java)
        induction.tap("Cancel assistance")
        waitFor { induction.isFinishing }
        // The recorded line carries the POST body after the path, which here is true.
        assertTrue("POST /induction/cancel true" in server.requests)
        assertEquals("Evnt_Btn_InductionSurvey_CancelarAsis", FirebaseAnalytics.getInstance(induction).events.last())
    }
}
