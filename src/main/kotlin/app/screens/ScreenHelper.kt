package app.screens

import androidx.compose.runtime.Composer
import app.actions.ActionCallback
import app.navigation.routes.plainScreen

/** Screens of the app. */
object ScreenHelper {
    @Suppress("UNUSED_PARAMETER")
    fun showScreen(onBack: () -> Unit, onAction: ActionCallback, composer: Composer, changed: Int) = plainScreen(null, onBack, composer)
}
