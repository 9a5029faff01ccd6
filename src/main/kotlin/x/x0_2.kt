package x

import app.scroll.P0_2
import app.scroll.S0_2
import kotlin.jvm.internal.Ref.FloatRef

/** One frame of an animated scroll-by: scrolls by what the animation moved since the last frame. */
class x0_2(private val lastValue: FloatRef, @Suppress("UNUSED_PARAMETER") axis: S0_2, private val scope: P0_2) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        scope.scrollBy(value - lastValue.element)
        lastValue.element = value
    }
}
