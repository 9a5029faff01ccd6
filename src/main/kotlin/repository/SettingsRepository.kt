package repository

import android.content.Context
import customapp.CustomAppRepository

/** The user's own data and the app's customization, kept on this device. */
class SettingsRepository(context: Context, @JvmField val customAppRepository: CustomAppRepository) {
    private val preferences = context.getSharedPreferences("settings", 0)

    fun getUser() = User(preferences.getString("userName", null))

    fun getAvatarUrl(): String? = preferences.getString("avatarUrl", null)

    class User(val name: String?)
}
