package app.navigation.routes

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.handlers.ScreenCallback

/** A screen with only its way back, which onBack takes. */
@Suppress("UNUSED_PARAMETER")
fun backScreen(modifier: Modifier?, onBack: ScreenCallback, composer: Composer, changed: Int, default: Int) = plainScreen(modifier, { onBack(null) }, composer)

/** A screen with only its way back, which onBack takes. */
@Suppress("UNUSED_PARAMETER")
fun backScreen(onBack: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int, default: Int) = plainScreen(modifier, onBack, composer)
