package app.scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.scrollBy
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref.FloatRef

/** The semantics scroll-by action of a vertical scroll: an animated scroll of that many pixels. */
fun Modifier.animatedScrollBy(state: ScrollState, scope: CoroutineScope) = semantics {
    scrollBy { x, y ->
        scope.launch { state.scroll { animateScrollLambda(this, ScrollAxis(true), ScrollAxis.pack(x, y), FloatRef()) } }
        true
    }
}
