package com.bumptech.glide

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

/** The app's own composable helpers, called with the composer handed in. */
object d_2 {
    /** The string of resource id, as stringResource reads it. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun F0(id: Int, composer: Composer): String = composer.consume(LocalContext).getString(id)
}
