package customapp

import android.content.Context

/** The app's customization for the user's center, kept on this device. */
class CustomAppRepository(context: Context) {
    private val preferences = context.getSharedPreferences("customApp", 0)

    /** The center's main colour, for the screens that take it. */
    fun customColor(): Int = preferences.getInt("mainColor", 0xFF000000.toInt())
}
