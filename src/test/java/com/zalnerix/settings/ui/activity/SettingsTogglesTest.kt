/*
 * Checks the settings switches against a ScreenServer that records requests. The data-access
 * switch shows the server's answer in a dialog: success lets the dialog close the screen, and a
 * refused change leaves a cancelled result. The assistant and notifications switches post their
 * new state, and a push entry starts an activity whose intent is replayed into a new history
 * screen.
 */
package com.zalnerix.settings.ui.activity

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.zalnerix.R
import com.zalnerix.inductionassistant.ui.activities.InductionAssistantActivity
import com.zalnerix.notifications.activity.NotificationHistoryActivity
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

@RunWith(RobolectricTestRunner::class)
class SettingsTogglesTest {
    private var server = ScreenServer()

    @After
    fun stop() = server.server.shutdown()

    /**
     * Title of the latest dialog, or null when there is no dialog or no title view.
     */
    private fun dialogTitle() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.title)?.text?.toString()

    @Test
    fun theDataAccessChangeShowsTheServersAnswerAndItsSuccessClosesTheScreen() {
        val screen = start(BiometryDataManagmentActivity::class.java)
        screen.tap("Data access")
        // Waits until the dialog shows the success title.
        waitFor({ dialogTitle() }) { dialogTitle() == "string_2131953341" }
        assertTrue("""POST /settings/dataAccess {"enabled":true}""" in server.requests)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.close).performClick()
        // Closing the success dialog finishes the screen.
        assertTrue(screen.isFinishing)

        // The first server is stopped here, since @After will only see its replacement.
        server.server.shutdown()
        // With the data-access path given to this server, the same tap leads to a different dialog
        // title and a cancelled result.
        server = ScreenServer("settings/dataAccess")
        val refused = start(BiometryDataManagmentActivity::class.java)
        refused.tap("Data access")
        waitFor({ dialogTitle() }) { dialogTitle() == "string_2131953228" }
        refused.tap("Close")
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).resultCode)
    }

    @Test
    fun theAssistantAndTheNotificationsSwitchesSendTheChangeAndAPushOpensItsOwn() {
        start(InductionAssistantActivity::class.java).tap("Assistant")
        // Two GET /config requests are awaited before the posted change is checked.
        waitFor { server.requests.count { it == "GET /config" } == 2 }
        assertTrue("""POST /config {"active":true}""" in server.requests)

        val notifications = start(NotificationHistoryActivity::class.java)
        notifications.tap("Notifications")
        waitFor { """POST /notifications/enabled {"enabled":true}""" in server.requests }
        notifications.tap("Tomorrow")
        // The Tomorrow entry starts an activity whose intent carries push id 7; a copy of that
        // intent then starts a new history screen.
        val push = shadowOf(notifications).nextStartedActivity
        assertEquals(7, push.getIntExtra("idPush", -1))
        start(NotificationHistoryActivity::class.java, Intent(push)).tap("Today")
    }
}
