/*
 * Shows that the rewards activity keeps its navigation state when it is recreated. The test
 * navigates from the tutorial to route 3 and waits until the tutorial text leaves the compose
 * tree. It then recreates the activity through its controller and expects the section destination
 * on top, with home beneath it in the back stack. controller.get() is called again after recreate
 * because it then returns the new instance.
 */
package app.navigation

import app.navigation.routes.Routes
import com.zalnerix.rewards.activities.RewardsActivity
import com.zalnerix.workout.activities.composeView
import com.zalnerix.workout.activities.showing
import com.zalnerix.workout.activities.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import rewardsnav.RewardsDestination

@RunWith(RobolectricTestRunner::class)
class NavControllerStateTest {
    @Test
    fun theRewardsKeepTheirScreensWhenTheyAreMadeAgain() {
        val controller = Robolectric.buildActivity(RewardsActivity::class.java).setup()
        controller.get().composeView().showing("Tutorial")
        controller.get().navController.navigate(Routes.route(3))
        waitFor({ controller.get().composeView().texts() }) { "Tutorial" !in controller.get().composeView().texts() }
        controller.recreate()
        controller.get().composeView().showing("Back")
        // The current destination must be the section and the entry below it home, so both the
        // screen and its back stack came through recreation.
        assertEquals(RewardsDestination.section.route, controller.get().navController.currentDestination?.route)
        assertEquals(RewardsDestination.home.route, controller.get().navController.previousBackStackEntry?.destination?.route)
    }
}
