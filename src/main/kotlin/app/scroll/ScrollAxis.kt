package app.scroll

/** Which axis a scroll-by follows: along gives the part of a packed offset (x, y) along it. */
class ScrollAxis(private val vertical: Boolean) {
    fun along(offset: Long): Float = Float.fromBits((if (vertical) offset else offset ushr 32).toInt())

    companion object {
        /** Packs x and y as a Compose Offset does. */
        fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
