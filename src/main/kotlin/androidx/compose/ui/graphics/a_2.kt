package androidx.compose.ui.graphics

/** The app's colour helper (its own, not part of Compose): a Compose colour value as an Android colour. */
object a_2 {
    fun y(value: ULong) = Color(value).toArgb()
}
