package repository

import app.prefs.PreferencesStore
import com.google.gson.Gson
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import customapp.CustomAppRepository
import java.util.function.Supplier

/**
 * The member's settings kept on this device: the session (user, center pages, onboarding) and the
 * regional configuration, each stored as JSON by PreferencesStore; and the app's colour.
 */
class SettingsRepository(private val preferencesStore: PreferencesStore, private val gson: Gson, @JvmField val customAppRepository: CustomAppRepository) {
    /** The colour that the app's own pages are opened in. */
    @JvmField val appConfig = Supplier { customAppRepository.customColor() }

    /** The stored session; there is none before the member signs in. */
    fun getSession(): Session = gson.fromJson(stored(preferencesStore.sessionKey), Session::class.java)

    /**
     * Each getter parses the whole stored session again; call getSession once when more than one
     * part is needed.
     */
    fun getUser() = getSession().user

    fun getAvatarUrl() = getSession().avatarUrl

    fun getSettings() = getSession().settings

    /** The stored units of the center, or the metric ones. */
    fun getUnitTexts(): RegionalConfigurationDataSettings =
        gson.fromJson(stored(preferencesStore.regionalConfigurationKey), RegionalConfigurationDataSettings::class.java)
            ?: RegionalConfigurationDataSettings()

    /**
     * Values are read from SharedPreferences on every call; nothing is cached.
     */
    private fun stored(key: String) = preferencesStore.sharedPreferences.getString(key, "")
}
