package app.scroll

import kotlin.jvm.internal.Ref.FloatRef

/** Animates from 0 to the delta of [position], handing each frame to the step lambda. */
suspend fun animateScrollLambda(
    result: app.scroll.P0_2,
    state: app.scroll.S0_2,
    position: Long,
    lastValue: FloatRef,
) {
    val delta = state.f(position)
    val step = x.x0_2(lastValue, state, result)
    // The step lambda receives each animated value from 0 up to delta; a delta of 0 gives an
    // animation with no distance.
    androidx.compose.animation.core.animate(0f, delta, block = step)
}
