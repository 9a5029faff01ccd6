// Stand-in for androidx.activity.compose.setContent (not served): shows the content in a
// ComposeView as the activity's content view.
@file:JvmName("ComponentActivityKt")

package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    // Always a new view; AndroidX reuses a ComposeView already set as content.
    setContentView(ComposeView(this).apply { setContent(content) })
}
