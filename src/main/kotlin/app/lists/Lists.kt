/*
 * Holds a list screen that only offers Back.
 */
package app.lists

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.navigation.callbacks.RouteCallback
import app.navigation.routes.plainScreen

/** Screens of lists. */
object Lists {
    /**
     * onBack gets null, so RouteCallback pops the stack or, with nothing behind, ends the screen.
     */
    @Suppress("UNUSED_PARAMETER")
    fun listScreen(modifier: Modifier?, onBack: RouteCallback, composer: Composer, changed: Int, default: Int) =
        plainScreen(modifier, { onBack(null) }, composer)
}
