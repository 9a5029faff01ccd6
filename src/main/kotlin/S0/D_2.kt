package S0

import androidx.compose.ui.text.font.FontWeight

/** The weight of the app's headers. */
@Suppress("ClassName")
object D_2 {
    val N = FontWeight.Bold
}
