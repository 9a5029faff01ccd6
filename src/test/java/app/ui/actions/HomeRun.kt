/*
 * Launches the home activity under Robolectric on a local server that answers from a path map and
 * logs each request, then drives its Compose content by text. start() must run first, because
 * every other accessor reads the controller it sets. Each action ends in settle(), so the server's
 * answers reach the screen before the next step.
 */
package app.ui.actions

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.zalnerix.home.HomeActivity
import com.zalnerix.serve
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The launcher on a test's own server, which answers by path and keeps the requests; taps and types in the home's Compose content. */
class HomeRun(private val answers: Map<String, String>) {
    val app = RuntimeEnvironment.getApplication()
    val requests = mutableListOf<String>()
    private val server = serve { request ->
        requests += "${request.method} ${request.path}"
        // Requests are logged with their query, but the lookup drops it, so "/x?page=2" gets the
        // body mapped for "/x". A path with no mapping gets 404.
        answers[request.path!!.substringBefore('?')]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
    }
    lateinit var controller: ActivityController<HomeActivity>
    val activity get() = controller.get()
    val compose get() = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView

    fun start(): HomeRun {
        // The session is committed before the activity is built, so the home finds it when it is
        // created.
        app.getSharedPreferences("PreferencesStore", 0).edit()
            .putString("session", """{"user":{"name":"Ana","lastName":"Lopez"},"avatarUrl":"http://a/ana.png"}""").commit()
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        settle()
        return this
    }

    fun tap(vararg texts: String) = texts.forEach {
        // The text is also the failure message, so a failed assertion names the text that could
        // not be tapped.
        assertTrue(it, compose.tapText(it))
        settle()
    }

    fun type(text: String, field: Int = 0) {
        assertTrue(compose.typeText(text, field))
        settle()
    }

    fun texts() = compose.texts()

    fun started(): Intent? = shadowOf(activity).nextStartedActivity

    fun route() = activity.navController.currentDestination?.route

    /** Runs frames and the main looper for a while, and on as long as the texts change (the server's answers come in). */
    fun settle() {
        var seen = listOf<List<String>>()
        for (frame in 0 until 40) {
            compose.renderPng()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(30)
            seen = (seen + listOf(texts())).takeLast(4)
            // Returns once at least nine frames have run and the last four text snapshots are
            // equal. Otherwise it stops after 40 frames, about 1.2 s of real sleep.
            if (frame >= 8 && seen.distinct().size == 1) return
        }
    }

    fun stop() = server.shutdown()
}
