// Stand-in for androidx.constraintlayout.compose (not served): a ConstraintLayout whose children
// are placed by the start, end, top and bottom links of their constrainAs blocks; its Measurer
// does the placing.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How wide or high a child is: its own size, unless a Dimension says otherwise. */
interface Dimension {
    companion object {
        /** Fills the space between the child's two links. */
        val fillToConstraints: Dimension = object : Dimension {}
    }
}

class ConstrainedLayoutReference internal constructor() {
    val start = VerticalAnchor(this, 0)
    val end = VerticalAnchor(this, 1)
    val top = HorizontalAnchor(this, 0)
    val bottom = HorizontalAnchor(this, 1)
}

class VerticalAnchor internal constructor(val reference: ConstrainedLayoutReference, val side: Int)

class HorizontalAnchor internal constructor(val reference: ConstrainedLayoutReference, val side: Int)

/** A link from a side of a child to an anchor, margin away from it. */
class Link internal constructor(val reference: ConstrainedLayoutReference, val side: Int, val margin: Dp)

class VerticalAnchorable internal constructor() {
    var link: Link? = null
        private set

    fun linkTo(anchor: VerticalAnchor, margin: Dp = 0.dp) {
        link = Link(anchor.reference, anchor.side, margin)
    }
}

class HorizontalAnchorable internal constructor() {
    var link: Link? = null
        private set

    fun linkTo(anchor: HorizontalAnchor, margin: Dp = 0.dp) {
        link = Link(anchor.reference, anchor.side, margin)
    }
}

class ConstrainScope internal constructor(val parent: ConstrainedLayoutReference) {
    val start = VerticalAnchorable()
    val end = VerticalAnchorable()
    val top = HorizontalAnchorable()
    val bottom = HorizontalAnchorable()
    var width: Dimension? = null
    var height: Dimension? = null
}

/** A child's reference and constraints, as its layout reads them. */
class Constrained internal constructor(val reference: ConstrainedLayoutReference, val block: ConstrainScope.() -> Unit) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?) = this@Constrained
}

class ConstraintLayoutScope internal constructor() {
    val parent = ConstrainedLayoutReference()

    fun createRef() = ConstrainedLayoutReference()

    fun createRefs() = References()

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier =
        then(Constrained(ref, constrainBlock))

    class References internal constructor() {
        // Four refs at most; the library's createRefs destructures up to sixteen.
        operator fun component1() = ConstrainedLayoutReference()
        operator fun component2() = ConstrainedLayoutReference()
        operator fun component3() = ConstrainedLayoutReference()
        operator fun component4() = ConstrainedLayoutReference()
    }
}

@Composable
fun ConstraintLayout(
    modifier: Modifier = Modifier,
    measurer: Measurer = remember { Measurer() },
    content: @Composable ConstraintLayoutScope.() -> Unit,
) {
    val scope = remember { ConstraintLayoutScope() }
    Layout({ scope.content() }, modifier) { measurables, constraints ->
        measurer.measure(this, scope.parent, measurables, constraints)
    }
}
