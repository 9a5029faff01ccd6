package app.scroll

import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref.FloatRef

/** One frame of an animated scroll-by: scrolls by what the animation moved since the last frame. */
class ScrollFrameStep(private val lastValue: FloatRef, @Suppress("UNUSED_PARAMETER") axis: ScrollAxis, private val scope: ScrollScope) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        scope.scrollBy(value - lastValue.element)
        lastValue.element = value
    }
}
