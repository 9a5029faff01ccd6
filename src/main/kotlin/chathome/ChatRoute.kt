package chathome

import common.ScreenDestination

/** The chat's screens in the home. */
object ChatRoute {
    /**
     * Each name is the route's key; two destinations must not share one.
     */
    val home = ScreenDestination("chatHome")
    val details = ScreenDestination("chatDetails")
}
