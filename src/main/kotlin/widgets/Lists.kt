/*
 * Passes a list row's arguments unchanged to row, adding 1 as its final argument.
 */
package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import components.row

/** The rows of the app's lists. */
object Lists {
    fun listRow(modifier: Modifier, title: String, subtitle: String, action: () -> Unit, composer: Composer, changed: Int, default: Int) =
        row(modifier, title, subtitle, action, composer, changed, default, 1)
}
