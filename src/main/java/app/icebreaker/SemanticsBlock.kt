package app.icebreaker

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Semantics blocks keyed by variant; every variant currently keeps measurer as the layout's
 * designInfoProvider.
 */
class SemanticsBlock(
    val measurer: Measurer,
    val variant: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The branches are identical, so variant has no effect on the semantics applied.
        when (variant) {
            0 -> receiver.also { // semantics
                it.designInfoProvider = measurer
            }

            1 -> receiver.also { // semantics
                it.designInfoProvider = measurer
            }

            2 -> receiver.also { // semantics
                it.designInfoProvider = measurer
            }

            else -> receiver.also { // semantics
                it.designInfoProvider = measurer
            }
        }
    }
}
