package app.bundle

import androidx.core.bundle.Bundle
import androidx.core.os.BundleCompat

/** Reads the arguments of a back stack entry. */
object BundleUtils {
    /** The parcelable value of key, of type, or null. */
    fun <T> getTyped(bundle: Bundle, key: String, type: Class<T>) = BundleCompat.getParcelable(bundle, key, type)
}
