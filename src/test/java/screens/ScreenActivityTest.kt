/*
 * Runs ScreenActivity, which picks its screen from the "screen" extra, against a ScreenServer that
 * answers GETs from files under test resources and logs each request. The first test follows
 * loading and data of the progress and sessions screens, including a second read after pause and
 * resume. The second test checks several screens: the charts screen's Glide-loaded avatar, title,
 * chart and back icon; the secure window of the card screen; and a scan result on the exercises
 * screen leading to a share POST.
 */
package screens

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import com.bumptech.glide.Glide
import com.zalnerix.R
import androidx.compose.ui.platform.ComposeView
import app.bootstrap.koinViewModel
import charts.WorkoutChartView
import com.zalnerix.workout.activities.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import progress.ProgressViewModel
import sessions.SessionsState
import sessions.SessionsViewModel
import workout.ExerciseViewModel

@RunWith(RobolectricTestRunner::class)
class ScreenActivityTest {
    /**
     * No paths are refused, so every GET is served from a file or gets 404.
     */
    private val server = ScreenServer()

    @After
    fun stop() = server.server.shutdown()

    private fun content(activity: Activity) = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup

    /**
     * setup() creates, starts and resumes the activity in one go.
     */
    private fun screen(name: String) = Robolectric.buildActivity(ScreenActivity::class.java, Intent().putExtra("screen", name)).setup()

    @Test
    fun eachScreenShowsItsLoadingThenReadsItsDataEachTimeItShows() {
        // The activity is only created and started, so observers can be attached before resume
        // begins the load.
        val progress = Robolectric.buildActivity(ScreenActivity::class.java, Intent().putExtra("screen", "progress")).create().start()
        val viewModel = koinViewModel(progress.get(), ProgressViewModel::class.java)
        val seen = mutableListOf<Any?>()
        viewModel.loading.observeForever { seen += it }
        viewModel.data.observeForever { seen += it.toString() }
        progress.resume()
        waitFor { viewModel.data.value != null }
        // The expected order is initial false, true while the GET runs, false when it ends, then
        // the data parsed from the file.
        assertEquals(listOf(false, true, false, """{"percent":60}"""), seen)
        // A pause and a second resume trigger another GET /progress, so the data is read again
        // each time the screen resumes.
        progress.pause().resume()
        waitFor { server.requests.count { it == "GET /progress" } == 2 }

        val sessions = Robolectric.buildActivity(ScreenActivity::class.java, Intent().putExtra("screen", "sessions")).create().start()
        val states = mutableListOf<SessionsState>()
        koinViewModel(sessions.get(), SessionsViewModel::class.java).state.observeForever { states += it }
        sessions.resume()
        // Three states are expected: the default, one showing loading, then the default again.
        waitFor { states.size == 3 }
        assertEquals(listOf(SessionsState(), SessionsState(showLoading = true), SessionsState()), states)
    }

    @Test
    fun theHeaderTitleChartSecureCardAndScannedExerciseShow() {
        Glide.tearDown() // Glide outlives each test's app: its pools and threads start afresh with this one
        // The avatar URL points at this mock server, which serves /avatar.png from the test
        // resources' screens folder.
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferencesStore", 0).edit().putString(
            "session", """{"user":{"name":"Ana"},"avatarUrl":"${server.server.url("/avatar.png")}","centerSetting":{},"settings":{}}""",
        ).commit()
        val charts = screen("charts").get()
        val avatar = charts.findViewById<ImageView>(R.id.avatarImage)
        // The first lambda builds the failure message from the drawable and Glide's logs. The wait
        // ends when the loaded bitmap's first pixel has the served image's colour.
        waitFor({ "${avatar.drawable} ${ShadowLog.getLogsForTag("Glide").map { "${it.msg} ${it.throwable}" }}" }) { (avatar.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == Color.rgb(0xC0, 0x30, 0x30) }
        assertEquals("charts", charts.findViewById<TextView>(R.id.titleText).text)
        // The chart is the fourth child of the content root, added after loading, so the test
        // waits for it.
        waitFor { content(charts).getChildAt(3) is WorkoutChartView }
        val chart = content(charts).getChildAt(3) as WorkoutChartView
        assertEquals(16, chart.xAxis.labelCount)
        // The test waits for the chart animation to reach phase 1 before the back icon is clicked.
        waitFor({ chart.chartAnimator.phaseX }) { chart.chartAnimator.phaseX == 1f }
        charts.findViewById<View>(R.id.leftIcon).performClick()
        assertTrue(charts.isFinishing)

        val card = screen("card").get()
        (content(card).getChildAt(3) as ComposeView).texts()
        // The card screen sets FLAG_SECURE on its window.
        assertTrue(card.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)

        val exercises = screen("exercises").get()
        // tap waits for a visible TextView reading "Scan" and clicks it; the started scan activity
        // is then answered with "abc".
        exercises.tap("Scan")
        val scan = shadowOf(exercises).nextStartedActivityForResult
        shadowOf(exercises).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "abc"))
        val viewModel = koinViewModel(exercises, ExerciseViewModel::class.java)
        // Sharing shows loading as soon as the result arrives, before the server replies.
        assertTrue(viewModel.shareState.value!!.isLoadingShare)
        waitFor { !viewModel.shareState.value!!.isLoadingShare }
        // The body is the scanned text as a JSON string.
        assertTrue("POST /exercises/share \"abc\"" in server.requests)
    }
}
