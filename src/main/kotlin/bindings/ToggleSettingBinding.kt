/*
 * Wraps the toggle setting layout and gives typed access to its switch and its progress bar.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Switch
import com.zalnerix.R

/** The views of toggle_setting.xml: a setting's switch, and the loading shown while it changes. */
class ToggleSettingBinding private constructor(val root: View) {
    /**
     * Both lookups must find views of exactly these types, or building the binding throws.
     */
    @JvmField val toggle: Switch = root.findViewById(R.id.toggle)
    @JvmField val loading: ProgressBar = root.findViewById(R.id.loading)

    companion object {
        // The root is added to parent only on request.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.toggle_setting, parent, false).also { if (attachToParent) parent?.addView(it) })

        @JvmStatic
        fun bind(view: View) = ToggleSettingBinding(view)
    }
}
