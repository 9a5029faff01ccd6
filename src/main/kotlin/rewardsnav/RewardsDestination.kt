package rewardsnav

import app.navigation.routes.Routes
import common.ScreenDestination

/** The rewards' screens: their home (the redeem view) and the section of actions, and the others that RouteBuilder composes. */
object RewardsDestination {
    val home = ScreenDestination(Routes.route(13))
    val section = ScreenDestination(Routes.route(3))
    /**
     * Route numbers of the rewards' screens, including home's 13 and section's 3.
     */
    val ids = intArrayOf(3, 9, 10, 11, 13)
}
