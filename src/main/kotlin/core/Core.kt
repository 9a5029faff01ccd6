package core

import android.content.Context
import android.util.Log

/** How the member opens the gym's door; its position is what the device stores. */
enum class AccessMethod { QR, FACE_RECOGNITION }

/**
 * Takes the first of the user's locales. Its country is empty when that locale names no region.
 */
object CountryInfo {
    /** The ISO code of the country that the device is set to. */
    fun getCountryCode(context: Context): String = context.resources.configuration.locales[0].country
}

/** Reports what went wrong, with the values that tell where. */
object ErrorReporter {
    fun report(error: Throwable, values: Map<String, Any?>) {
        // The values map becomes the log message, and the error adds its stack trace.
        Log.e("ErrorReporter", values.toString(), error)
    }
}
