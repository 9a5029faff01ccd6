// Stand-in for Android Compose's ComposeView and LocalContext (Android-only): the content is
// composed in a desktop Compose scene, drawn into this view, and taps are passed on to it; its
// saveable state is kept in the view's saved state when the activity is made again. State changes
// are sent on to the content on this (the main) thread (see GlobalSnapshotManager), and before each
// frame.
@file:OptIn(InternalComposeUiApi::class)

package androidx.compose.ui.platform

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asComposeCanvas
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.scene.CanvasLayersComposeScene
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.scene.ComposeScene
import androidx.compose.ui.scene.ComposeSceneContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Surface

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }

class ComposeView(context: Context) : View(context) {
    private var content: (@Composable () -> Unit)? = null
    private var scene: ComposeScene? = null
    private val owners = mutableListOf<SemanticsOwner>()
    private var restored: Map<String, List<Any?>>? = null
    private var registry: SaveableStateRegistry? = null

    /** The saved values of the content, kept in memory as a binder in the view's saved state. */
    private class Saved(val values: Map<String, List<Any?>>?) : Binder()

    init {
        id = android.R.id.primary
    }

    fun setContent(content: @Composable () -> Unit) {
        this.content = content
        scene?.close()
        scene = null
        invalidate()
    }

    private fun scene(): ComposeScene? {
        val body = content ?: return null
        scene?.let { return it }
        val metrics = resources.displayMetrics
        // Before layout the display's size is used, and the scene keeps its first size through
        // resizes, unlike Android's ComposeView.
        val size = IntSize(if (width > 0) width else metrics.widthPixels, if (height > 0) height else metrics.heightPixels)
        val platform = object : PlatformContext by PlatformContext.Empty {
            override val semanticsOwnerListener = object : PlatformContext.SemanticsOwnerListener {
                override fun onSemanticsOwnerAppended(semanticsOwner: SemanticsOwner) { owners += semanticsOwner }
                override fun onSemanticsOwnerRemoved(semanticsOwner: SemanticsOwner) { owners -= semanticsOwner }
                override fun onSemanticsChange(semanticsOwner: SemanticsOwner) {}
                override fun onLayoutChange(semanticsOwner: SemanticsOwner, semanticsNodeId: Int) {}
            }
        }
        val created = CanvasLayersComposeScene(
            density = Density(metrics.density),
            size = size,
            composeSceneContext = object : ComposeSceneContext {
                override val platformContext = platform
            },
        )
        created.setContent {
            // Takes every value as saveable, since values stay in memory; Android's ComposeView
            // takes only what a Bundle can hold.
            val saveable = SaveableStateRegistry(restored) { true }.also { registry = it }
            val locals = mutableListOf<ProvidedValue<*>>(LocalContext provides context, LocalSaveableStateRegistry provides saveable)
            (context as? LifecycleOwner)?.let { locals += LocalLifecycleOwner provides it }
            (context as? ViewModelStoreOwner)?.let { locals += LocalViewModelStoreOwner provides it }
            CompositionLocalProvider(*locals.toTypedArray()) { body() }
        }
        scene = created
        return created
    }

    /** Composes what changed, lays it out and returns the picture as PNG bytes. */
    fun renderPng(): ByteArray? {
        val s = scene() ?: return null
        Snapshot.sendApplyNotifications()
        val surface = Surface.makeRasterN32Premul(s.size!!.width, s.size!!.height)
        s.render(surface.canvas.asComposeCanvas(), System.nanoTime())
        return surface.makeImageSnapshot().encodeToData(EncodedImageFormat.PNG)?.bytes
    }

    private fun nodes(): List<SemanticsNode> {
        renderPng()
        val found = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            found += node
            node.children.forEach(::walk)
        }
        owners.forEach { walk(it.unmergedRootSemanticsNode) }
        return found
    }

    private fun SemanticsNode.text(): String? =
        (config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text })
            ?: config.getOrNull(SemanticsProperties.EditableText)?.text

    /** The texts that the composed content shows, in tree order. */
    fun texts(): List<String> = nodes().mapNotNull { it.text() }

    /** Taps the middle of the first content that shows text, once it is placed (a few frames at most); false when none does. */
    fun tapText(text: String): Boolean {
        val node = (1..10).firstNotNullOfOrNull { nodes().firstOrNull { it.text() == text && !it.boundsInRoot.isEmpty } } ?: return false
        val center = node.boundsInRoot.center
        tap(center.x, center.y)
        return true
    }

    /** Types text into the index-th (from 0) text field of the content, in place of its text; false when there is none. */
    fun typeText(text: String, index: Int = 0): Boolean {
        val field = nodes().mapNotNull { it.config.getOrNull(SemanticsActions.SetText) }.getOrNull(index) ?: return false
        field.action?.invoke(AnnotatedString(text))
        renderPng()
        return true
    }

    /** Taps the content at a point of this view, in pixels. */
    fun tap(x: Float, y: Float) {
        val s = scene() ?: return
        s.sendPointerEvent(PointerEventType.Press, Offset(x, y))
        s.sendPointerEvent(PointerEventType.Release, Offset(x, y))
        renderPng()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val png = renderPng() ?: return
        BitmapFactory.decodeByteArray(png, 0, png.size)?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val s = scene() ?: return false
        // Cancel and other pointers' events are dropped, which Android's ComposeView passes on.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> s.sendPointerEvent(PointerEventType.Press, Offset(event.x, event.y))
            MotionEvent.ACTION_MOVE -> s.sendPointerEvent(PointerEventType.Move, Offset(event.x, event.y))
            MotionEvent.ACTION_UP -> s.sendPointerEvent(PointerEventType.Release, Offset(event.x, event.y))
        }
        invalidate()
        return true
    }

    override fun onSaveInstanceState(): Parcelable {
        super.onSaveInstanceState()
        return Bundle().apply { putBinder("saveable", Saved(registry?.performSave())) }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE)
        restored = ((state as Bundle).getBinder("saveable") as Saved).values
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scene?.close()
        scene = null
    }
}
