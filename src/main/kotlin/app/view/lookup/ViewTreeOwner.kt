package app.view.lookup

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner

/** The owner of the view models kept under R.id.viewTag on this view or the nearest of its parents, or null. */
fun View.findViewTreeViewModelStoreOwner(): ViewModelStoreOwner? =
    generateSequence<Any>(this) { ViewLookup.PARENT_VIEW(it as View) }
        .mapNotNull { ViewLookup.TAG_VIEW(it as View) as ViewModelStoreOwner? }
        .firstOrNull()
