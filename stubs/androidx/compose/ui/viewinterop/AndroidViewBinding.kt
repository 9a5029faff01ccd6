// Stand-in for androidx.compose.ui.viewinterop.AndroidViewBinding (Android-only): the binding's
// views are inflated once and updated at each composition; the Compose content shows their texts,
// and a tap on it reaches the root view's click listener.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (LayoutInflater, ViewGroup, Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    val context = LocalContext.current
    val binding = remember { factory(LayoutInflater.from(context), FrameLayout(context), false) }
    binding.update()
    // Only the root's listener runs; in AndroidX taps reach child views' listeners too.
    Column(modifier.clickable { binding.root.performClick() }) {
        texts(binding.root).forEach { Text(it) }
    }
}

private fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
