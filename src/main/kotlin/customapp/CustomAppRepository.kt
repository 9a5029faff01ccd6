package customapp

import android.content.Context
import com.zalnerix.R

/** The look of this build of the app. */
class CustomAppRepository(private val context: Context) {
    /**
     * Read from resources on each call, resolved with this context's theme.
     */
    fun customColor(): Int = context.getColor(R.color.custom_color)
}
