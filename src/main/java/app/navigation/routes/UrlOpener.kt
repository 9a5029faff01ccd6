/*
 * Opens a URL string handed to a one-argument callback, choosing the target from the viewType
 * fixed at construction. Web view launches put the URL and the repository's custom color into the
 * intent extras URL_CUSTOM and CUSTOM_COLOR.
 */
package app.navigation.routes

import android.content.Context
import android.content.Intent
import android.net.Uri
import ui.util.ChatUtils
import customapp.CustomAppRepository
import app.functions.Callback1
import app.text.Strings
import com.zalnerix.common.ui.activities.WebViewActivity
import kotlin.jvm.internal.Lambda

class UrlOpener(val ctx: Context, val urlFor: CustomAppRepository, val viewType: Int) : Lambda<Unit>(1), Callback1<String, Unit> {
    override fun invoke(url: String) {
            // Mode 1 sends live streams to the web view and Zoom links to an external app; other modes always use the web view.
            if (1 == this.viewType) {
                // The live stream pattern is tested before the Zoom patterns, so a URL matching
                // both goes to the web view.
                if (Strings.containsText(url, "embed/live_stream?channel=", false)) {
                    val intent = Intent(this.ctx, WebViewActivity::class.java)
                    intent.putExtra("URL_CUSTOM", url)
                    intent.putExtra("CUSTOM_COLOR", urlFor.customColor())
                    this.ctx.startActivity(intent)
                } else if (Strings.containsText(url, "https://zoom.us", false) || Strings.containsText(url, "https://us02web.zoom.us", false)) {
                    // Only the text before the first space is kept, so a link followed by a space
                    // and more words opens with just the link part, through a generic VIEW intent.
                    val zoomLink = Strings.splitBy(url, arrayOf(" ")).get(0) as String
                    this.ctx.startActivity(Intent("android.intent.action.VIEW", Uri.parse(zoomLink)))
                } else {
                    // Links that are neither live streams nor Zoom links go to ChatUtils.openLink
                    // with the repository's custom color.
                    ChatUtils.openLink(urlFor.customColor(), this.ctx, url)
                }
                return
            } else {
                // Outside mode 1 no pattern is checked, so even Zoom links open in the web view.
                val intent2 = Intent(ctx, WebViewActivity::class.java)
                intent2.putExtra("URL_CUSTOM", url)
                intent2.putExtra("CUSTOM_COLOR", urlFor.customColor())
                this.ctx.startActivity(intent2)
                return
            }
    }
}
