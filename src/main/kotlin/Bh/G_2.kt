package Bh

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The picture of a drawable, as painterResource reads it. */
@Suppress("ClassName")
object G_2 {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun r(id: Int, composer: Composer, changed: Int): Painter =
        (@Composable { painterResource(id) } as (Composer, Int) -> Painter)(composer, 1)
}
