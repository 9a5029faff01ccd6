package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.compose.ComposableContentLambda
import app.navigation.routes.plainScreen
import app.workout.components.compose
import model.HeaderConfig

/** The app's common screen parts. */
@Suppress("UNUSED_PARAMETER")
object CommonComponents {
    /**
     * changed and default are not passed on. plainScreen receives modifier as given, which may be
     * null.
     */
    fun screen(onBack: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int, default: Int) = plainScreen(modifier, onBack, composer)

    /** A section header: its title in its colour, on its background colour, tapped for its action. */
    fun header(config: HeaderConfig, elevation: Float, modifier: Modifier?, composer: Composer, changed: Int, default: Int) = composer.compose {
        // colorResource has to be read inside composition. With no colorBg, no background is
        // applied.
        val background = config.colorBg?.let { colorResource(it) }
        // Null text shows as empty. Padding is applied last, so the background and the tap area
        // both cover the 8dp padding.
        Text(
            config.text.orEmpty(),
            (modifier ?: Modifier).fillMaxWidth().let { if (background != null) it.background(background) else it }
                .clickable(config.isClickable, onClick = config.onClick).padding(8.dp),
            config.color,
        )
    }
}

/** The app's rows that show a title and a subtitle, tapped for their action. */
object InfoRows {
    /**
     * Kind 0 marks an info row.
     */
    fun infoRow(modifier: Modifier, title: String, subtitle: String, action: () -> Unit, composer: Composer, changed: Int, default: Int) =
        row(modifier, title, subtitle, action, composer, changed, default, 0)
}

/** A row of title and subtitle, restarted by ComposableContentLambda as the row of kind (0 an info row, else a list row). */
internal fun row(modifier: Modifier, title: String, subtitle: String, action: () -> Unit, composer: Composer, changed: Int, default: Int, kind: Int) {
    // The group key is offset by kind, so rows of different kinds get different keys.
    val restart = composer.startRestartGroup(-1453820337 + kind)
    restart.compose {
        Column(modifier.fillMaxWidth().clickable(onClick = action).padding(8.dp)) {
            Text(title)
            Text(subtitle)
        }
    }
    // endRestartGroup returns null when the row read no state. In that case no restart lambda is
    // registered.
    restart.endRestartGroup()?.updateScope(ComposableContentLambda(modifier, title, subtitle, action, changed, default, kind))
}
