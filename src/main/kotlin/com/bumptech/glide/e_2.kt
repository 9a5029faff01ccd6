package com.bumptech.glide

/** Number formatting of the app (the project's own helper, whatever its package). */
@Suppress("ClassName")
object e_2 {
    /** value with this many decimals. */
    @JvmStatic
    fun w0(decimals: Int, value: Double): String = String.format(java.util.Locale.getDefault(), "%.${decimals}f", value)

    /** value rounded half up to that many decimals, with a point. */
    @JvmStatic
    fun x0(decimals: Int, value: Double): String = java.math.BigDecimal.valueOf(value).setScale(decimals, java.math.RoundingMode.HALF_UP).toPlainString()

    /** A formatted number without the zeros that end its decimals. */
    @JvmStatic
    fun y0(number: String): String =
        if (number.contains('.') || number.contains(',')) number.trimEnd('0').trimEnd('.', ',') else number
}
