package app.coroutines

import androidx.compose.ui.platform.PlatformTextInputModifierNode
import androidx.compose.ui.platform.establishTextInputSession
import kotlinx.coroutines.CoroutineScope

// Coroutine body that hands [block] to a session on [host]; the session never returns normally.
class ScopedCollector(
    val host: PlatformTextInputModifierNode,
    val block: suspend (Any?) -> Nothing,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends for as long as the session runs; [scope] is unused because [block] never returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        host.establishTextInputSession { block(this) }
    }
}
