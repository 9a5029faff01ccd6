package S

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.workout.components.compose

/** An icon of the app's screens, in the content colour. */
@Suppress("ClassName")
object j1_2 {
    @Suppress("UNUSED_PARAMETER")
    fun a(painter: Painter, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        composer.compose { Icon(painter, description, modifier ?: Modifier) }
}
