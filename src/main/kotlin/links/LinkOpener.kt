package links

import android.content.Context
import ui.util.ChatUtils

/** Opens a web page of the center in the app's colour; a page without a URL is not opened. */
object LinkOpener {
    @JvmStatic
    fun openUrl(color: Int, context: Context, url: String?) {
        // A null URL does nothing, but an empty one is still passed on.
        if (url != null) {
            ChatUtils.openLink(color, context, url)
        }
    }
}
