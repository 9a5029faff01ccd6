package app.scroll

import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref.FloatRef

/** Animates from 0 to the delta of [position], handing each frame to the step lambda. */
suspend fun animateScrollLambda(
    scope: ScrollScope,
    axis: ScrollAxis,
    position: Long,
    lastValue: FloatRef,
) {
    val delta = axis.along(position)
    val step = ScrollFrameStep(lastValue, axis, scope)
    // The step lambda receives each animated value from 0 up to delta; a delta of 0 gives an
    // animation with no distance.
    androidx.compose.animation.core.animate(0f, delta, block = step)
}
