package app.handlers

import androidx.navigation.NavHostController
import app.navigation.callbacks.RouteCallback

/** A screen's way on that ends it through viewTag, as a RouteCallback. */
class ScreenCallback(controller: NavHostController, viewTag: () -> Unit, mode: Int) : RouteCallback(controller, viewTag, mode)
