package navigation

import android.content.Context
import android.content.Intent

/** Opens the app's screens. */
object ScreenLauncher {
    /** Opens the screen of the activity class. */
    @JvmStatic
    fun start(context: Context, activity: Class<*>) = context.startActivity(Intent(context, activity))
}
