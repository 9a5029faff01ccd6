package app.navigation.clicks

import androidx.navigation.NavHostController
import app.navigation.callbacks.RouteCallback

/** A screen's clicks, as a RouteCallback. */
class ClickHandler(controller: NavHostController, mode: Int) : RouteCallback(controller, null, mode)
