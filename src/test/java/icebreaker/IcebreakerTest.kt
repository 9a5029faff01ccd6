/*
 * Tests the icebreaker profile screens on an 800dp-high device. A mock server answers each path
 * from answers, and any path not in it gets 500; every request is logged as "method path body".
 * start writes a session into shared preferences before building the activity. idle and tap then
 * pump the main looper and real time, so that server replies and screen changes can land. The
 * tests cover the form filled from the session user, the save flag of both view models, the PUT
 * body and the "Later" POST that finishes the activity.
 */
package icebreaker

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.bootstrap.koinViewModel
import com.zalnerix.icebreaker.activities.IcebreakerSettingsActivity
import com.zalnerix.icebreaker.activities.InitIcebreakerActivity
import com.zalnerix.serve
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class IcebreakerTest {
    /**
     * The lambda reads answers and requests, which are set up after this field. It runs only when
     * a request arrives, and by then the constructor has set both.
     */
    private val server = serve { request ->
        requests += "${request.method} ${request.path} ${request.body.readUtf8()}"
        // For example, "/icebreaker/members" gives "[]" by default. A test that maps
        // "/icebreaker/config" to "" gets a 200 with an empty body, and unmapped paths get 500.
        answers[request.path]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(500)
    }
    private val answers = mutableMapOf("/icebreaker/members" to "[]")
    /**
     * The dispatcher appends on the server's thread while the test reads last() on its own, so a
     * copy-on-write list is used.
     */
    private val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    @After
    fun stop() = server.shutdown()

    private fun <T : Activity> start(type: Class<T>): T {
        // The session must be stored, with commit so it is written at once, before buildActivity
        // runs, because the screen takes the name "Ana" and the avatar URL from it.
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferencesStore", 0).edit().putString("session",
            """{"user":{"name":"Ana"},"avatarUrl":"http://a/ana.png","centerSetting":{},"settings":{}}""").commit()
        return Robolectric.buildActivity(type).setup().get().also { idle() }
    }

    /**
     * Ten rounds give 500 ms of virtual looper time and 200 ms of real sleep, so background
     * replies can post back to the main thread.
     */
    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }

    private fun Activity.screen() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView

    /** Taps text, then lets the request, and the screen's transition, end. */
    private fun ComposeView.tap(text: String) {
        // The tapped text is the assertion message, so a failure names the text that was not
        // found.
        assertTrue(text, tapText(text))
        // Four rounds of idle plus a 100 ms sleep allow about 1.2 s of real time for the request
        // and the transition to finish.
        repeat(4) {
            idle()
            texts()
            Thread.sleep(100)
        }
    }

    @Test
    fun theProfileIsFilledFromTheUserAndSavedWithANickname() {
        answers["/icebreaker/config"] = ""
        val activity = start(InitIcebreakerActivity::class.java)
        activity.screen().tap("Configure")
        // The user's name shows twice: the form is prefilled from the session before any edit.
        assertEquals(listOf("Ana", "Ana", "nickname", "", "instagram", "", "tiktok", "showMyPublicProfile", "Save"), activity.screen().texts())
        val events = koinViewModel(activity, IcebreakerViewModel::class.java).profileEvents
        // Saving is enabled before any edit, because the name has already been filled in from the
        // user.
        assertTrue((events.value as IcebreakerProfileEvents).activeSaveChanges)

        activity.screen().tap("Save")
        // The PUT takes publicName and the avatar URL from the stored session, with visibility
        // true and empty social fields.
        assertEquals("""PUT /icebreaker/config {"avatar":{"url":"http://a/ana.png"},"instagram":"","isVisiblePublicProfile":true,"publicName":"Ana","tiktok":""}""", requests.last())
        assertTrue(activity.screen().texts().contains("icebreaker_success"))
    }

    @Test
    fun aBlankNicknameCannotBeSaved() {
        val activity = start(InitIcebreakerActivity::class.java)
        val viewModel = koinViewModel(activity, IcebreakerViewModel::class.java)
        // A nickname of one space counts as blank, so saving stays disabled; the three nulls leave
        // the other fields as they were.
        viewModel.updateState(" ", null, null, null)
        assertFalse((viewModel.profileEvents.value as IcebreakerProfileEvents).activeSaveChanges)
    }

    @Test
    fun theSettingsOfferSavingOnlyForAChange() {
        answers["/icebreaker/config"] = """{"publicName":"Ana","instagram":"@ana","isVisiblePublicProfile":true}"""
        val activity = start(IcebreakerSettingsActivity::class.java)
        val viewModel = koinViewModel(activity, IcebreakerSettingsViewModel::class.java)
        val events = { viewModel.profileEvents.value as IcebreakerProfileEvents }
        assertTrue(activity.screen().texts().contains("@ana"))
        assertFalse(events().loading || events().activeSaveChanges)
        // Trace: "@other" differs from the loaded "@ana", so saving turns on. "@ana" with
        // visibility false still differs, so it stays on. Setting visibility back to true, with
        // nulls keeping "@ana", matches the loaded config again, so it turns off.
        viewModel.updateState(null, "@other", null, null)
        assertTrue(events().activeSaveChanges)
        viewModel.updateState(null, "@ana", null, false)
        assertTrue(events().activeSaveChanges)
        viewModel.updateState(null, null, null, true)
        assertFalse(events().activeSaveChanges)
    }

    @Test
    fun configuringLaterTellsTheServerAndLeaves() {
        answers["/icebreaker/later"] = ""
        val activity = start(InitIcebreakerActivity::class.java)
        activity.screen().tap("Later")
        // The empty request body leaves a trailing space after the path.
        assertEquals("POST /icebreaker/later ", requests.last())
        assertTrue(activity.isFinishing)
    }
}
