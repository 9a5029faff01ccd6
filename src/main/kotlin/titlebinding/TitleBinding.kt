/*
 * Binds the title layout's three views by id; inflate inflates the layout and, when asked, adds it
 * to parent itself.
 */
package titlebinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zalnerix.R

/** The views of title.xml. */
class TitleBinding private constructor(val root: View) {
    @JvmField val titleText: TextView = root.findViewById(R.id.titleText)
    @JvmField val subtitleText: TextView = root.findViewById(R.id.subtitleText)
    @JvmField val iconImage: ImageView = root.findViewById(R.id.iconImage)

    companion object {
        // Inflating with attach set to false returns the inflated view rather than parent, so bind
        // gets the title's own root; a null parent adds nothing.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.title, parent, false).also { if (attachToParent) parent?.addView(it) })

        @JvmStatic
        fun bind(view: View) = TitleBinding(view)
    }
}
