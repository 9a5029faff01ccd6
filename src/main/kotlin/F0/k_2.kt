@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package F0

import androidx.compose.ui.node.ComposeUiNode

/** How a layout node of the app's screens is made and set. */
@Suppress("ClassName")
object k_2 {
    val b = ComposeUiNode.Constructor
    val f = ComposeUiNode.SetMeasurePolicy
    val e = ComposeUiNode.SetResolvedCompositionLocals
    val i = ComposeUiNode.SetCompositeKeyHash
    val c = ComposeUiNode.SetModifier
}
