// Stand-in for androidx.core.os.BundleCompat (not served): reads a parcelable that a navigation
// arguments bundle keeps in its parcel form (the desktop Bundle holds no objects).
package androidx.core.os

import android.os.Parcel
import android.os.Parcelable
import androidx.core.bundle.Bundle

object BundleCompat {
    @JvmStatic
    fun <T> getParcelable(bundle: Bundle, key: String, type: Class<T>): T? {
        val bytes = bundle.getByteArray(key) ?: return null
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
        return parcel.readParcelable<Parcelable>(type.classLoader).also { parcel.recycle() }?.takeIf(type::isInstance)?.let(type::cast)
    }
}
