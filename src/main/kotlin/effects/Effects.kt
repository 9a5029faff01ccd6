package effects

import androidx.activity.ComponentActivity
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import callbacks.EffectCallback
import centerhome.StaffViewModel

/**
 * What a screen's effect holds until the screen leaves: for [kind] 12, the back callback [value]
 * of the activity [owner]; for 13, the state [value] that gets the staff member that the staff
 * view model [owner] selected.
 */
class DisposeHandler(private val owner: Any, private val kind: Int, private val value: Any) : DisposableEffectResult {
    /**
     * Kind 12 registers the callback as soon as the effect is made; no other kind registers
     * anything.
     */
    init {
        if (kind == 12) {
            (owner as ComponentActivity).onBackPressedDispatcher.addCallback(value as EffectCallback)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        // The callback is disabled rather than removed, so it stays in the dispatcher but takes no
        // more back presses. Every kind other than 12 is handled as 13.
        if (kind == 12) {
            (value as EffectCallback).isEnabled = false
        } else {
            (value as MutableState<Any?>).value = (owner as StaffViewModel).selectedStaff.value
        }
    }
}

/** A progress from 0 to 1 that moves to its targets in an animation. */
class ProgressAnimator {
    /**
     * Starts at 0, and value always reads the current animated value.
     */
    private val animatable = Animatable(0f)
    val value get() = animatable.value

    /**
     * Suspends until the animation ends; a newer animateTo call cancels it first.
     */
    suspend fun animateTo(target: Float) {
        animatable.animateTo(target)
    }
}
