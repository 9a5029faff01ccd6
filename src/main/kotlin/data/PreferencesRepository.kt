package data

import android.content.Context
import app.prefs.InfoMessagePreferences
import app.prefs.PreferencesStore
import com.google.gson.Gson
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings

/** The user's settings kept on this device. */
class PreferencesRepository(context: Context) {
    /**
     * Exposed to Java as a plain field, with no getter.
     */
    @JvmField
    val infoMessagePreferences = InfoMessagePreferences(context)
    /**
     * getFormatSettings reads JSON from this store under the regional configuration key. A missing
     * value gives the defaults, and malformed JSON makes Gson throw.
     */
    private val store = PreferencesStore(context)

    /** The stored units and date pattern, or the defaults when none are stored. */
    fun getFormatSettings(): RegionalConfigurationDataSettings =
        store.sharedPreferences.getString(store.regionalConfigurationKey, null)
            ?.let { Gson().fromJson(it, RegionalConfigurationDataSettings::class.java) }
            ?: RegionalConfigurationDataSettings()
}
