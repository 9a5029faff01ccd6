// Stand-in for the constraint layout's measurer and its design-info semantics (not served):
// Measurer places the children, and designInfoProvider keeps the measurer in the layout's
// semantics.
package androidx.constraintlayout.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

class Measurer {
    /** Where each child went in the last layout: left, top, right, bottom. */
    val boxes = mutableMapOf<ConstrainedLayoutReference, IntArray>()

    fun measure(scope: MeasureScope, parent: ConstrainedLayoutReference, measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val children = measurables.map { measurable ->
            val constrained = measurable.parentData as? Constrained
            Triple(measurable, constrained?.reference, ConstrainScope(parent).apply { constrained?.block?.invoke(this) })
        }
        // A side that is not fixed wraps the children: placed without the links to its far edge,
        // then as wide as they reach with those links' margins.
        val wrapped = solve(scope, parent, children, constraints.maxWidth.takeIf { constraints.hasFixedWidth }, constraints.maxHeight.takeIf { constraints.hasFixedHeight })
        val margin = { link: Link? -> link?.takeIf { it.reference == parent }?.let { with(scope) { it.margin.roundToPx() } } ?: 0 }
        val width = constraints.constrainWidth(wrapped.indices.maxOfOrNull { wrapped[it][2] + margin(children[it].third.end.link) } ?: 0)
        val height = constraints.constrainHeight(wrapped.indices.maxOfOrNull { wrapped[it][3] + margin(children[it].third.bottom.link) } ?: 0)
        val placed = solve(scope, parent, children, width, height)
        val placeables = children.mapIndexed { i, child -> child.first.measure(Constraints.fixed(placed[i][2] - placed[i][0], placed[i][3] - placed[i][1])) }
        return scope.layout(width, height) {
            placeables.forEachIndexed { i, placeable -> placeable.place(placed[i][0], placed[i][1]) }
        }
    }

    /** The children's boxes in a parent of this size (null: not known yet); three passes let links to later children settle. */
    private fun solve(scope: MeasureScope, parent: ConstrainedLayoutReference, children: List<Triple<Measurable, ConstrainedLayoutReference?, ConstrainScope>>, width: Int?, height: Int?) =
        (1..3).map {
            children.map { (measurable, reference, spec) ->
                fun at(link: Link?, horizontal: Boolean, sign: Int): Int? {
                    link ?: return null
                    val size = if (horizontal) width else height
                    if (link.reference == parent && link.side == 1 && size == null) {
                        return null
                    }
                    val box = boxes[link.reference]?.takeIf { link.reference != parent } ?: intArrayOf(0, 0, width ?: 0, height ?: 0)
                    return box[(if (horizontal) 0 else 1) + link.side * 2] + sign * with(scope) { link.margin.roundToPx() }
                }
                val start = at(spec.start.link, true, 1)
                val end = at(spec.end.link, true, -1)
                val top = at(spec.top.link, false, 1)
                val bottom = at(spec.bottom.link, false, -1)
                val w = if (spec.width == Dimension.fillToConstraints && start != null && end != null) maxOf(end - start, 0) else measurable.maxIntrinsicWidth(Constraints.Infinity)
                val h = if (spec.height == Dimension.fillToConstraints && top != null && bottom != null) maxOf(bottom - top, 0) else measurable.maxIntrinsicHeight(w)
                val x = offset(start, end, w)
                val y = offset(top, bottom, h)
                intArrayOf(x, y, x + w, y + h).also { box -> reference?.let { boxes[it] = box } }
            }
        }.last()

    /** Centred between both links, else against the one given, else at 0. */
    private fun offset(from: Int?, to: Int?, size: Int) = when {
        from != null && to != null -> from + (to - from - size) / 2
        from != null -> from
        to != null -> to - size
        else -> 0
    }
}

/**
 * Typed by Measurer; the library types this key by its DesignInfoProvider interface.
 */
val DesignInfoDataKey = SemanticsPropertyKey<Measurer>("DesignInfoProvider")

/** The layout's measurer in its semantics, for tools that show the constraints. */
var SemanticsPropertyReceiver.designInfoProvider by DesignInfoDataKey
