package app.icebreaker

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import e1.w_2
import e1.y_2

/**
 * Semantics blocks keyed by variant; every variant currently applies the same y_2.a call with
 * semanticsConfig.
 */
class SemanticsBlock(
    val semanticsConfig: w_2,
    val variant: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The branches are identical, so variant has no effect on the semantics applied.
        when (variant) {
            0 -> receiver.also { // semantics
                y_2.a(it, semanticsConfig)
            }

            1 -> receiver.also { // semantics
                y_2.a(it, semanticsConfig)
            }

            2 -> receiver.also { // semantics
                y_2.a(it, semanticsConfig)
            }

            else -> receiver.also { // semantics
                y_2.a(it, semanticsConfig)
            }
        }
    }
}
