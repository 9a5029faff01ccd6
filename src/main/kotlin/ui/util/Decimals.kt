package ui.util

/** Numbers as text with a given count of decimals. */
object Decimals {
    /** value with this many decimals. */
    @JvmStatic
    fun format(decimals: Int, value: Double): String = String.format(java.util.Locale.getDefault(), "%.${decimals}f", value)

    /** value rounded half up to that many decimals, with a point. */
    @JvmStatic
    fun formatHalfUp(decimals: Int, value: Double): String = java.math.BigDecimal.valueOf(value).setScale(decimals, java.math.RoundingMode.HALF_UP).toPlainString()

    /** A formatted number without the zeros that end its decimals. */
    @JvmStatic
    fun trimZeros(number: String): String =
        if (number.contains('.') || number.contains(',')) number.trimEnd('0').trimEnd('.', ',') else number
}
