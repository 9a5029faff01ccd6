package app.actions

import androidx.navigation.NavHostController
import app.navigation.callbacks.RouteCallback

/** A screen's actions, as a RouteCallback. */
class ActionCallback(controller: NavHostController, mode: Int) : RouteCallback(controller, null, mode)

/** The registration's way on, as a RouteCallback. */
class RegisterCallback(controller: NavHostController, mode: Int) : RouteCallback(controller, null, mode)
