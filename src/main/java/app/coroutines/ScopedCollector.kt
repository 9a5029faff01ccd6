package app.coroutines

import kotlinx.coroutines.CoroutineScope
import session.establishSession

// Coroutine body that hands [block] to a session on [host]; the session never returns normally.
class ScopedCollector(
    val host: SessionHost,
    val block: suspend (Any?) -> Nothing,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends for as long as the session runs; [scope] is unused because [block] never returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        establishSession(host, block)
    }
}
