package bascule

import app.prefs.BasculeConfigPreferences
import com.google.gson.Gson
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings

/** The scale's configuration stored on this device; its date is the pattern dates are shown in. */
class BasculeConfigRepository(private val preferences: BasculeConfigPreferences, private val gson: Gson) {
    /**
     * When nothing is stored, Gson returns null for the null string and the defaults are used
     * instead.
     */
    fun getBasculeConfig(): RegionalConfigurationDataSettings =
        gson.fromJson(preferences.preferences.getString(preferences.responseKey, null), RegionalConfigurationDataSettings::class.java)
            ?: RegionalConfigurationDataSettings()
}
