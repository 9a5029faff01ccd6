/*
 * Wraps the inflated app_fit_sync layout and looks up its fragment container once, when the
 * binding is built.
 */
package appfit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import com.zalnerix.R

/** The views of app_fit_sync.xml. */
class BindingScope private constructor(val root: View) {
    @JvmField val fragmentContainer: FragmentContainerView = root.findViewById(R.id.fragmentContainer)

    companion object {
        // Inflates without attaching, then adds the view to parent itself only when attachToParent
        // is set and parent is not null.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.app_fit_sync, parent, false).also { if (attachToParent) parent?.addView(it) })

        @JvmStatic
        fun bind(view: View) = BindingScope(view)
    }
}
