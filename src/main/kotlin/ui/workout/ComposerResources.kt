package ui.workout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/** The resources of the app's composables, read with the composer handed in. */
object ComposerResources {
    /** The string of resource id, as stringResource reads it. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = composer.consume(LocalContext).getString(id)

    /** The colour of resource id, as colorResource reads it. */
    @OptIn(InternalComposeApi::class)
    fun colorResource(id: Int, composer: Composer) = Color(composer.consume(LocalContext).getColor(id))
}
