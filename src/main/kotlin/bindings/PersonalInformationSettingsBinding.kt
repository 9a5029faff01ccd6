/*
 * Holds the personal information settings layout: a progress view and seven TextViews for the
 * member's data, each found by id when the binding is built.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalnerix.settings.R

/** The views of personal_information_settings.xml. */
class PersonalInformationSettingsBinding private constructor(val root: View) {
    @JvmField val progressView: View = root.findViewById(R.id.progressView)
    /**
     * A view with one of these ids that is not a TextView makes the binding fail with a cast error
     * when it is built.
     */
    @JvmField val nameText: TextView = root.findViewById(R.id.nameText)
    @JvmField val lastNameText: TextView = root.findViewById(R.id.lastNameText)
    @JvmField val emailText: TextView = root.findViewById(R.id.emailText)
    @JvmField val birthdateText: TextView = root.findViewById(R.id.birthdateText)
    @JvmField val heightText: TextView = root.findViewById(R.id.heightText)
    @JvmField val weightText: TextView = root.findViewById(R.id.weightText)
    @JvmField val genderText: TextView = root.findViewById(R.id.genderText)

    companion object {
        // Attaches the view to parent by addView only when attachToParent is true and parent is
        // not null.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.personal_information_settings, parent, false).also { if (attachToParent) parent?.addView(it) })

        @JvmStatic
        fun bind(view: View) = PersonalInformationSettingsBinding(view)
    }
}
