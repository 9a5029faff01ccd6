package app.view.lookup

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner

/** What a view tree keeps under R.id.viewTag: the owner of the view models of its views. */
typealias ViewTag = ViewModelStoreOwner

/** The owner kept on this view or the nearest of its parents, or null. */
fun View.findViewTag(): ViewTag? =
    generateSequence<Any>(this) { ViewLookup.PARENT_VIEW(it as View) }
        .mapNotNull { ViewLookup.TAG_VIEW(it as View) as ViewTag? }
        .firstOrNull()
