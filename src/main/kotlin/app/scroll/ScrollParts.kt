package app.scroll

import androidx.compose.foundation.gestures.ScrollScope

/** The scroll in progress that an animated scroll-by moves, pixel delta by pixel delta. */
class P0_2(private val scope: ScrollScope) {
    fun scrollBy(delta: Float): Float = scope.scrollBy(delta)
}

/** Which axis a scroll-by follows: f gives the part of a packed offset (x, y) along it. */
class S0_2(private val vertical: Boolean) {
    fun f(offset: Long): Float = Float.fromBits((if (vertical) offset else offset ushr 32).toInt())

    companion object {
        /** Packs x and y as a Compose Offset does. */
        fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
