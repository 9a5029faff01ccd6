package utils

import android.content.Context
import android.os.Build
import android.os.Bundle
import okhttp3.HttpUrl

/** The parcelable of this type kept under key, or null. */
@Suppress("DEPRECATION")
fun <T> Bundle.getParcelableCompat(key: String, type: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= 33) getParcelable(key, type) else getParcelable<android.os.Parcelable>(key)?.let(type::cast)

/** The center's web page on the server at baseUrl, in the user's language; its section follows as "&…". */
fun buildWebUrl(idCenter: Int, context: Context, baseUrl: HttpUrl): String =
    "${baseUrl}web?idCenter=$idCenter&lang=${context.resources.configuration.locales[0].language}"
