/*
 * Draws a search icon, with a fixed content description, as composable content that takes a
 * composer and change flags. The shared INSTANCE lets buttons reuse one content object.
 */
package ui.workout

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import app.workout.components.compose
import kotlin.jvm.internal.Lambda

/**
 * Search icon content for buttons that need to show a search icon.
 */
class SearchIconItem(arity: Int) : Lambda<Unit>(arity), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the change flags report no new input and the composer allows skipping, the earlier
        // output is kept.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.compose { Icon(painterResource(2131231173), "Icono de búsqueda") }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = SearchIconItem(2)
    }
}
