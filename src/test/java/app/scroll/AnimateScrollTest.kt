/*
 * Runs animateScrollLambda on a ScrollState under a frame clock that answers at once, so the
 * animation ends without real waiting. The packed axis values 40 and 120 must leave the state at
 * 120.
 */
package app.scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.jvm.internal.Ref.FloatRef

class AnimateScrollTest {
    /** Frames 16 ms apart, as fast as the test runs. */
    private object Frames : MonotonicFrameClock {
        private var time = 0L

        /**
         * Frame n reports n times 16 ms in nanoseconds, so the first frame is at 16,000,000. The
         * counter lives in an object, so it keeps counting across runs.
         */
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(16_000_000L * ++time)
    }

    @Test
    fun aScrollByAnimatesTheScrollByTheWholeDeltaOfItsAxis() = runBlocking(Frames) {
        val state = ScrollState(0)
        state.scroll { animateScrollLambda(this, ScrollAxis(true), ScrollAxis.pack(40f, 120f), FloatRef()) }
        assertEquals(120, state.value)
    }
}
