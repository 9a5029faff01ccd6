/*
 * Provides the WorkoutServer dispatcher and the Compose helpers the workout activity tests share.
 * GET requests are answered from JSON files under the start resources, and any other request is
 * recorded and answered with an empty 200. waitFor drives Robolectric's main looper until a
 * condition holds or fails the test. showing and tap build on it, so every tap first waits for its
 * text and then runs the work the tap caused.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.zalnerix.servingTheApp
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** A test's server over the start data of the workouts (or of folder): GETs answer its files, other requests are kept and answered empty. */
class WorkoutServer(private val folder: String = "workouts") : Dispatcher() {
    /**
     * The dispatcher is set before servingTheApp is applied to the server.
     */
    val server = MockWebServer().also { it.dispatcher = this }.servingTheApp()
    /**
     * MockWebServer dispatches on its own threads while the test thread reads this list, so it is
     * a concurrent list.
     */
    val sent = CopyOnWriteArrayList<String>()

    override fun dispatch(request: RecordedRequest): MockResponse {
        if (request.method != "GET") {
            // Records "METHOD path body", e.g. "PUT /selfassigned/workouts/7/favorite true". The
            // body is read once here and answered empty.
            sent += "${request.method} ${request.path} ${request.body.readUtf8()}"
            return MockResponse()
        }
        // The request path is appended as is, so GET /workouts/w1 reads
        // src/test/resources/start/workouts/workouts/w1.json, relative to the working directory.
        val file = File("src/test/resources/start/$folder${request.path}.json")
        // A missing file gives 404, which is how tests reach error and retry states.
        return if (file.isFile) MockResponse().setBody(file.readText()) else MockResponse().setResponseCode(404)
    }
}

fun Activity.composeView(): ComposeView {
    // Depth-first search in child order that returns the first ComposeView found.
    fun find(view: View): ComposeView? = view as? ComposeView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    // Fails with a NullPointerException if the window holds no ComposeView.
    return find(window.decorView)!!
}

/** Runs the main looper until condition holds. */
fun waitFor(state: () -> Any? = { null }, condition: () -> Boolean) {
    // Up to 500 rounds of idling plus a 20 ms sleep, roughly ten seconds, so background work such
    // as server replies can land between checks.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    // The final check fails with state() in the message, e.g. the texts on screen.
    assertTrue("not reached with ${state()}", condition())
}

/**
 * Waits until text is among the screen's texts.
 */
fun ComposeView.showing(text: String) = waitFor({ texts() }) { text in texts() }

fun ComposeView.tap(text: String) {
    // Waits for the text first, so tapping text that has not yet appeared does not fail at once.
    showing(text)
    tapText(text)
    // Runs the work the tap posted before the test's next step.
    shadowOf(Looper.getMainLooper()).idle()
}
