/*
 * Holds routeTo and rewards, which the route tests share, and checks where UrlOpener sends links.
 * routeTo encodes each argument's JSON as URL-safe Base64 without padding and joins the results as
 * query parameters after route/id?. rewards starts RewardsActivity with such a route in its
 * specificNavigation extra. open builds a UrlOpener from the web view activity, a repository and a
 * view type, invokes it on the url, and returns the intent it started.
 */
package app.navigation.routes

import android.content.Intent
import com.zalnerix.common.ui.activities.WebViewActivity
import com.zalnerix.rewards.activities.RewardsActivity
import customapp.CustomAppRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.zalnerix.workout.activities.composeView
import com.zalnerix.workout.activities.tap
import java.util.Base64

/** A route to RouteBuilder's screen id with its arguments, JSON in Base64 as the routes carry them. */
fun routeTo(id: Int, vararg arguments: Pair<String, String>) =
    "route/$id?" + arguments.joinToString("&") { (name, json) -> name + "=" + Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray()) }

/**
 * setup runs the whole lifecycle, so the route has been handled by the time the activity is
 * returned.
 */
fun rewards(route: String): RewardsActivity = Robolectric.buildActivity(
    RewardsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), RewardsActivity::class.java).putExtra("specificNavigation", route),
).setup().get()

@RunWith(RobolectricTestRunner::class)
class UrlOpenerTest {
    private val context = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
    // The colour is read once from the repository and is expected both in the web view and in the
    // browser toolbar.
    private val color = CustomAppRepository(context).customColor()

    private fun open(viewType: Int, url: String) = UrlOpener(context, CustomAppRepository(context), viewType)(url).let { shadowOf(context).nextStartedActivity }

    @Test
    fun theAmbassadorsMeetingLinkOpensOutsideTheAppWithoutTheWordsAfterIt() {
        // The link carries a trailing space and word, and tapping it starts a view intent for the
        // part before the space only.
        val activity = rewards(routeTo(10, "urlAmbassador" to """{"value": "https://zoom.us/j/42 today"}"""))
        activity.composeView().tap("https://zoom.us/j/42 today")
        assertEquals("https://zoom.us/j/42", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun liveStreamsOpenInTheWebViewAndOtherLinksInTheBrowserInTheAppsColour() {
        val stream = "https://video.example/embed/live_stream?channel=7"
        // A live stream embed opens in the web view with the url and the colour as extras.
        open(1, stream).let { assertEquals(listOf(WebViewActivity::class.java.name, stream, color), listOf(it.component?.className, it.getStringExtra("URL_CUSTOM"), it.getIntExtra("CUSTOM_COLOR", 0))) }
        // A link with a different host and upper-case path opens in the browser as ACTION_VIEW,
        // with the colour as the toolbar extra.
        open(1, "https://example.com/EMBED/LIVE_STREAM?CHANNEL=7").let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals(color, it.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0)) }
        // With view type 0, even the meeting link opens in the web view.
        assertEquals(WebViewActivity::class.java.name, open(0, "https://zoom.us/j/42").component?.className)
    }
}
