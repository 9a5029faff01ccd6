/*
 * Holds the notification notices settings layout, whose only looked-up view is progressView.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnerix.settings.R

/** The views of notification_notices_settings.xml. */
class NotificationNoticesSettingsBinding private constructor(val root: View) {
    @JvmField val progressView: View = root.findViewById(R.id.progressView)

    companion object {
        // Inflates detached, then calls addView on parent itself when attachToParent is true; a
        // null parent leaves the view unattached.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.notification_notices_settings, parent, false).also { if (attachToParent) parent?.addView(it) })

        @JvmStatic
        fun bind(view: View) = NotificationNoticesSettingsBinding(view)
    }
}
