package app.navigation.callbacks

import androidx.navigation.NavHostController

/**
 * A screen's way on in the graph of controller: to the route it is handed, or else back, which
 * ends the screen through viewTag when nothing is left behind. mode tells which screen asks.
 */
open class RouteCallback(val controller: NavHostController, val viewTag: (() -> Unit)?, val mode: Int) : (Any?) -> Unit {
    override fun invoke(route: Any?) {
        when {
            // Only a String is a route; any other value, null included, goes back.
            route is String -> controller.navigate(route)
            // Pop only when an entry is behind; with none, viewTag ends the screen, and nothing
            // happens when viewTag is null.
            controller.previousBackStackEntry != null -> controller.popBackStack()
            else -> viewTag?.invoke()
        }
    }
}
