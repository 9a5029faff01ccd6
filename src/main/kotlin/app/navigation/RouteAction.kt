package app.navigation

import androidx.navigation.NavHostController
import app.navigation.callbacks.RouteCallback

/** A screen's way to a route, as a RouteCallback. */
class RouteAction(controller: NavHostController, mode: Int) : RouteCallback(controller, null, mode)
