/*
 * Wraps the views of the header layout so callers can reach them as fields. A binding is made
 * either from a view that already exists (bind) or by inflating the layout (inflate). The
 * constructor is private, so these two are the only ways in.
 */
package headerbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.zalnerix.R

/** The views of header.xml. */
class HeaderBinding private constructor(val root: View) {
    /**
     * Each view is looked up once, when the binding is made, within root.
     */
    @JvmField val avatarImage: ImageView = root.findViewById(R.id.avatarImage)
    @JvmField val leftIcon: ImageView = root.findViewById(R.id.leftIcon)
    @JvmField val rightIcon: ImageView = root.findViewById(R.id.rightIcon)
    @JvmField val buttonContainer: FrameLayout = root.findViewById(R.id.buttonContainer)
    @JvmField val buttonIcon: ImageView = root.findViewById(R.id.buttonIcon)
    @JvmField val extraButton: ImageView = root.findViewById(R.id.extraButton)
    @JvmField val closeIcon: ImageView = root.findViewById(R.id.closeIcon)

    companion object {
        // The layout is always inflated unattached, and it is added to parent afterwards only when
        // asked. The binding's root is therefore the header itself, never the parent. With a null
        // parent, nothing is added.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.header, parent, false).also { if (attachToParent) parent?.addView(it) })

        @JvmStatic
        fun bind(view: View) = HeaderBinding(view)
    }
}
