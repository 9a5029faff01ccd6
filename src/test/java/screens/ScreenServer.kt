package screens

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.zalnerix.servingTheApp
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A test's server over the start data of the screen callbacks: GETs answer its files (404 for
 * paths in refused), other requests are kept and taken; every request's method and path is kept.
 */
class ScreenServer(private vararg val refused: String) : Dispatcher() {
    val server = MockWebServer().also { it.dispatcher = this }.servingTheApp()
    val requests = CopyOnWriteArrayList<String>()

    override fun dispatch(request: RecordedRequest): MockResponse {
        // trim drops the space left by an empty body, so a GET is kept as "GET /progress".
        requests += "${request.method} ${request.path} ${request.body.readUtf8()}".trim()
        // A path is first read as a file, then with ".json" added: /progress reads
        // start/screens/progress.json.
        val file = File("src/test/resources/start/screens${request.path}").takeIf { it.isFile } ?: File("src/test/resources/start/screens${request.path}.json")
        return when {
            // Refused paths are named without their leading slash and are checked first, so they
            // fail whatever their method or file.
            request.path!!.substring(1) in refused -> MockResponse().setResponseCode(500)
            // Requests other than GET get an empty 200.
            request.method != "GET" -> MockResponse()
            file.isFile -> MockResponse().setBody(okio.Buffer().write(file.readBytes()))
            else -> MockResponse().setResponseCode(404)
        }
    }
}

/** The activity of type, started with intent and resumed. */
fun <T : Activity> start(type: Class<T>, intent: Intent = Intent()): T = Robolectric.buildActivity(type, intent).setup().get()

/** The visible views of activity, or of view, whose text is text. */
fun View.withText(text: String): List<View> =
    if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).withText(text) }
    else listOfNotNull(takeIf { (it as? android.widget.TextView)?.text?.toString() == text && it.isShown })

fun Activity.tap(text: String) {
    // Waits until a shown view has the text, then clicks the first in view order.
    com.zalnerix.workout.activities.waitFor({ text }) { window.decorView.withText(text).isNotEmpty() }
    window.decorView.withText(text).first().performClick()
}
