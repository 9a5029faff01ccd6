/*
 * Checks that ScopedCollector runs its block inside a text input session opened for its host node.
 * The Compose scene's platform context overrides only textInputSession. Rendering attaches Host
 * through HostElement, and the collector is then started in the host's coroutine scope. The block
 * records the scope it is given and waits forever, so the session is still open when the assertion
 * reads that scope.
 */
@file:OptIn(InternalComposeUiApi::class)

package app.coroutines

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asComposeCanvas
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.PlatformContext
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputModifierNode
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import androidx.compose.ui.scene.CanvasLayersComposeScene
import androidx.compose.ui.scene.ComposeSceneContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.jetbrains.skia.Surface

@RunWith(RobolectricTestRunner::class)
class ScopedCollectorTest {
    /**
     * Being a PlatformTextInputModifierNode is what lets the node ask its platform for a text
     * input session.
     */
    private class Host : Modifier.Node(), PlatformTextInputModifierNode

    private class HostElement(val host: Host) : ModifierNodeElement<Host>() {
        /**
         * Returns the test's own instance, so the test can reach the node once it is attached.
         */
        override fun create() = host
        override fun update(node: Host) {}
        override fun equals(other: Any?) = other is HostElement && other.host == host
        override fun hashCode() = host.hashCode()
    }

    @Test
    fun theBlockRunsInATextInputSessionOfItsHost() {
        val platform = object : PlatformContext by PlatformContext.Empty {
            override suspend fun textInputSession(session: suspend PlatformTextInputSessionScope.() -> Nothing): Nothing = coroutineScope {
                // The session runs in a scope tied to the caller, and starting an input method
                // never returns, so the session stays open until it is cancelled.
                session(object : PlatformTextInputSessionScope, CoroutineScope by this {
                    override suspend fun startInputMethod(request: PlatformTextInputMethodRequest): Nothing = awaitCancellation()
                })
            }
        }
        val scene = CanvasLayersComposeScene(composeSceneContext = object : ComposeSceneContext {
            override val platformContext = platform
        })
        val host = Host()
        scene.setContent { Box(Modifier.then(HostElement(host))) }
        val canvas = Surface.makeRasterN32Premul(10, 10).canvas.asComposeCanvas()
        // This first render attaches the node before its coroutineScope is used below.
        scene.render(canvas, 0)
        var sessionScope: Any? = null
        // UNDISPATCHED starts the block at once on this thread, up to its first suspension.
        host.coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            ScopedCollector(host) {
                sessionScope = it
                awaitCancellation()
            }.invoke(this)
        }
        scene.render(canvas, 1)
        assertTrue(sessionScope is PlatformTextInputSessionScope)
        scene.close()
    }
}
