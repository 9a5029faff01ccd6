package ui.util

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

/** What the app reads from a context: its placeholder picture and the device's camera. */
object ContextUtils {
    /** The placeholder shown in place of a picture that cannot be loaded. */
    @JvmStatic
    fun placeholderImage(context: Context): Drawable? = context.getDrawable(com.zalnerix.R.drawable.ic_placeholder_img)

    /** Whether the device has a camera to scan codes with. */
    @JvmStatic
    fun hasCamera(context: Context): Boolean = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}
