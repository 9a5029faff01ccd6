/*
 * Gives the screens of routes a common shape through plainScreen: a Column with each non-null
 * text, any extra content, and a Back action. The other screens here pass their titles or values
 * as texts, and most of their callbacks are not used.
 */
package app.navigation.routes

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.actions.ActionCallback
import app.actions.RegisterCallback
import app.navigation.RouteAction
import app.navigation.callbacks.RouteCallback
import app.register.RegisterData
import app.workout.components.Action
import app.workout.components.compose
import com.zalnerix.R
import customapp.CustomAppRepository

/** A screen of the app whose content no file gives: the texts that it is handed, its content, and Back. */
fun plainScreen(modifier: Modifier?, onBack: () -> Unit, composer: Composer, vararg texts: String?, content: @Composable () -> Unit = {}) = composer.compose {
    // A null modifier becomes the plain Modifier.
    Column(modifier ?: Modifier) {
        // Null texts are skipped, so a missing product or title leaves no empty line.
        texts.forEach { text -> text?.let { Text(it) } }
        content()
        // Back always comes last, after the texts and the content.
        Action(stringResource(R.string.workout_back), onBack)
    }
}

/**
 * onAction and the flags go unused, so this screen offers only Back.
 */
@Suppress("UNUSED_PARAMETER")
fun actionScreen(onBack: () -> Unit, onAction: ActionCallback, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    plainScreen(modifier, onBack, composer)

/** The registration of data. */
@Suppress("UNUSED_PARAMETER")
fun registerScreen(data: RegisterData?, onBack: () -> Unit, onRegister: RegisterCallback, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    plainScreen(modifier, onBack, composer, data?.name)

/** The ambassador's page: its link, opened by its kind when it is tapped. */
@Suppress("UNUSED_PARAMETER")
fun ambassadorScreen(onBack: RouteCallback, url: String, modifier: Modifier?, onAction: RouteAction, composer: Composer, changed: Int, default: Int) =
    plainScreen(modifier, { onBack(null) }, composer) {
        // The context is read during composition because the click lambda cannot read a
        // CompositionLocal.
        val context: Context = LocalContext.current
        // Every tap builds a new CustomAppRepository and UrlOpener for the context before opening
        // the link.
        Action(url) { UrlOpener(context, CustomAppRepository(context), 1)(url) }
    }
