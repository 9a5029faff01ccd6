package com.bumptech.glide

/** Number formatting of the app's screens (the project's own helper, whatever its package). */
@Suppress("ClassName")
object e_2 {
    /** value with this many decimals. */
    @JvmStatic
    fun w0(decimals: Int, value: Double): String = "%.${decimals}f".format(value)

    /** A formatted number without the zeros that end its decimals. */
    @JvmStatic
    fun y0(number: String): String =
        if (number.contains('.') || number.contains(',')) number.trimEnd('0').trimEnd('.', ',') else number
}
