/*
 * Starts the launcher activity and checks its Compose screen and navigation. The activity's
 * content root is a ComposeView, whose texts() are read in display order; routes are read from the
 * activity's navController. The second test checks that the bottom navigation keeps a single entry
 * per option, and that the screens route starts ScreenActivity with the screen it names.
 */
package com.zalnerix.home

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screens.ScreenActivity

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @Test
    fun theLauncherShowsItsStartDestination() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        // Every bottom-bar label and entry point of the start screen, in the order they are shown.
        assertEquals(listOf("centerSearch", "QR", "FACE_RECOGNITION", "center", "tab", "chat", "shop", "profile", "Screens"), content.texts())
        assertEquals(HomeActivity.START, activity.navController.currentDestination?.route)
    }

    @Test
    fun theBottomNavigationKeepsOneEntryOfEachOptionAndTheScreensRouteOpensTheScreenItNames() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        content.texts()
        // Tapping Screens twice must still leave a single screens entry; the back stack's first
        // entry has no route.
        repeat(2) { content.tapText("Screens") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(null, HomeActivity.START, "screens?screen={screen}"), activity.navController.currentBackStack.value.map { it.destination.route })
        // Choosing center pops back to the start destination instead of pushing another entry.
        content.tapText("center")
        assertEquals(listOf(null, HomeActivity.START), activity.navController.currentBackStack.value.map { it.destination.route })

        activity.navController.navigate("screens?screen=streak")
        // Each round reads the composition and drains the main looper, so the screens route can
        // compose and hand the named screen to ScreenActivity.
        repeat(3) {
            content.texts()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val started = shadowOf(activity).nextStartedActivity
        // The started activity is ScreenActivity, and its "screen" extra holds "streak" from the
        // route's argument.
        assertEquals(ScreenActivity::class.java.name to "streak", started.component?.className to started.getStringExtra("screen"))
    }
}
