package com.bumptech.glide

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.navigation.callbacks.RouteCallback
import app.navigation.routes.plainScreen

/** The app's own composable helpers, called with the composer handed in. */
object d_2 {
    /** The string of resource id, as stringResource reads it. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun F0(id: Int, composer: Composer): String = composer.consume(LocalContext).getString(id)

    /** The colour of resource id, as colorResource reads it. */
    @OptIn(InternalComposeApi::class)
    fun colorResource(id: Int, composer: Composer) = Color(composer.consume(LocalContext).getColor(id))

    /** The search of an exercise, by its id and title. */
    @Suppress("UNUSED_PARAMETER")
    fun h(id: String, title: String, modifier: Modifier?, onBack: RouteCallback, composer: Composer, changed: Int, default: Int) =
        plainScreen(modifier, { onBack(null) }, composer, title, id)

    /** A composer that emits layout nodes has none other than their applier. */
    fun q0(): Nothing = error("Invalid applier")

    /** Sets value on the node being emitted, through block, when it is new or changed. */
    fun <T, V> E0(composer: Composer, value: V, block: T.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }
}
