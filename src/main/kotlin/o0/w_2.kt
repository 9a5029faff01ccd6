package o0

import androidx.compose.ui.graphics.Color

/** The app's colours as Compose colours: from their packed bits, and the white of its pages. */
@Suppress("ClassName")
object w_2 {
    val e = Color.White

    operator fun invoke(color: Long) = Color(color.toULong())

    operator fun invoke(color: Color) = color
}
