package com.bumptech.glide

/** Number formatting and device helpers of the app (the project's own helper, whatever its package). */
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

    /** The placeholder shown in place of a picture that cannot be loaded. */
    @JvmStatic
    fun I0(context: android.content.Context): android.graphics.drawable.Drawable? = context.getDrawable(com.zalnerix.R.drawable.ic_placeholder_img)

    /** Whether the device has a camera to scan codes with. */
    @JvmStatic
    fun P0(context: android.content.Context): Boolean = context.packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY)
}
