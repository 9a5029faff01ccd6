package app.view.lookup

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import app.functions.Callback1
import com.zalnerix.R
import kotlin.jvm.internal.Lambda

// Mode 0 returns the parent view, any other mode the ViewModelStoreOwner stored on the view.
class ViewLookup(val value: Int) : Lambda<Any?>(1), Callback1<View, Any?> {
    companion object {
        @JvmField
        val PARENT_VIEW = ViewLookup(0)

        @JvmField
        val TAG_VIEW = ViewLookup(1)
    }

    /**
     * The view type is fixed at construction, so one instance always does the same lookup.
     */
    override fun invoke(viewIn: View): Any? {
        if (value != 0) {
            return (viewIn.getTag(R.id.viewTag) as? ViewModelStoreOwner)
        } else {
            // A parent that is not a View, such as the root's view parent, yields null.
            val viewAux: View = viewIn.parent as? View ?: return null
            return viewAux
        }
    }
}
