package app.prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's general preferences file and its keys: the regional configuration and the session, as JSON. */
class PreferencesStore(context: Context) {
    @JvmField val sharedPreferences: SharedPreferences = context.getSharedPreferences("PreferencesStore", 0)
    @JvmField val regionalConfigurationKey = "regionalConfiguration"
    @JvmField val sessionKey = "session"
}
