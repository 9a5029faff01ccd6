/*
 * Holds the views of the main settings layout, each looked up by id once when the binding is
 * built. The constructor is private, so inflate and bind are the only ways to make one.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnerix.settings.R

/** The views of main_settings.xml. */
class MainSettingsBinding private constructor(val root: View) {
    /**
     * Each item is typed as plain View, so any view class works for it. A missing id fails with a
     * null error when the binding is built, because the platform result is assigned to a non-null
     * field.
     */
    @JvmField val backItem: View = root.findViewById(R.id.backItem)
    @JvmField val noticesItem: View = root.findViewById(R.id.noticesItem)
    @JvmField val termsItem: View = root.findViewById(R.id.termsItem)
    @JvmField val faqItem: View = root.findViewById(R.id.faqItem)
    @JvmField val logoutItem: View = root.findViewById(R.id.logoutItem)
    @JvmField val paymentItem: View = root.findViewById(R.id.paymentItem)
    @JvmField val privacyPolicyItem: View = root.findViewById(R.id.privacyPolicyItem)
    @JvmField val whatsappItem: View = root.findViewById(R.id.whatsappItem)
    @JvmField val legalItem: View = root.findViewById(R.id.legalItem)
    @JvmField val privacyItem: View = root.findViewById(R.id.privacyItem)
    @JvmField val cancelAccountItem: View = root.findViewById(R.id.cancelAccountItem)
    @JvmField val lopdItem: View = root.findViewById(R.id.lopdItem)
    @JvmField val personalInformationItem: View = root.findViewById(R.id.personalInformationItem)
    @JvmField val downloadDataItem: View = root.findViewById(R.id.downloadDataItem)
    @JvmField val languageItem: View = root.findViewById(R.id.languageItem)
    @JvmField val deleteAccountItem: View = root.findViewById(R.id.deleteAccountItem)
    @JvmField val themeItem: View = root.findViewById(R.id.themeItem)
    @JvmField val changeDataItem: View = root.findViewById(R.id.changeDataItem)
    @JvmField val notificationItem: View = root.findViewById(R.id.notificationItem)
    @JvmField val progressView: View = root.findViewById(R.id.progressView)

    companion object {
        // Inflates with attachToParent false, then adds the root to parent only when asked and
        // when parent exists, so the lookups always run on the inflated root.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.main_settings, parent, false).also { if (attachToParent) parent?.addView(it) })

        @JvmStatic
        fun bind(view: View) = MainSettingsBinding(view)
    }
}
