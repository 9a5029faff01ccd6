/*
 * Applies one of several fixed ConstraintLayout rules to a ConstrainScope, chosen by variant, with
 * constraintRefs as the anchor (it) the item is placed against. An instance serves wherever a
 * (ConstrainScope) -> Unit block is expected, so invoke runs with the scope of the item being
 * constrained. Variants 0, 6, 9 and 12 set identical constraints, as do variant 1 and every value
 * outside 0 to 12.
 */
package app.icebreaker

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstraintSetBlock(
    val constraintRefs: ConstrainedLayoutReference,
    val variant: Int,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (variant) {
            // Matches the anchor's width and pins the top to the parent's top.
            0 -> constraintRefs.also { // constrainAs
                scope.start.linkTo(it.start)
                scope.end.linkTo(it.end)
                scope.top.linkTo(scope.parent.top)
                scope.width = Dimension.fillToConstraints
            }

            // Full parent width, placed in the band between the anchor's bottom and the parent's
            // bottom.
            1 -> constraintRefs.also { // constrainAs
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.top.linkTo(it.bottom)
            }

            // Covers the anchor's box in both dimensions, inset 8dp from its start; e.g. a
            // 200dp-wide anchor gives a 192dp-wide item.
            2 -> constraintRefs.also { // constrainAs
                scope.start.linkTo(it.start, margin = 8.dp)
                scope.end.linkTo(it.end)
                scope.top.linkTo(it.top)
                scope.bottom.linkTo(it.bottom)
                scope.height = Dimension.fillToConstraints
                scope.width = Dimension.fillToConstraints
            }

            // Sits 8dp below the anchor and stretches to 16dp above the parent's bottom, centred
            // on the anchor horizontally; e.g. anchor bottom at 100dp in a 400dp parent gives top
            // 108dp, bottom 384dp, height 276dp.
            3 -> constraintRefs.also { // constrainAs
                scope.start.linkTo(it.start)
                scope.end.linkTo(it.end)
                scope.top.linkTo(it.bottom, margin = 8.dp)
                scope.bottom.linkTo(scope.parent.bottom, margin = 16.dp)
                scope.height = Dimension.fillToConstraints
            }

            // Placed 20dp past the anchor's end, matching its top and stopping 16dp above its
            // bottom, so an 80dp-tall anchor gives a 64dp-tall item.
            4 -> constraintRefs.also { // constrainAs
                scope.start.linkTo(it.end, margin = 20.dp)
                scope.top.linkTo(it.top)
                scope.bottom.linkTo(it.bottom, margin = 16.dp)
                scope.height = Dimension.fillToConstraints
            }

            // Start-aligned with the anchor, with no end link, filling from 16dp below it to 16dp
            // above the parent's bottom.
            5 -> constraintRefs.also { // constrainAs
                scope.start.linkTo(it.start)
                scope.top.linkTo(it.bottom, margin = 16.dp)
                scope.bottom.linkTo(scope.parent.bottom, margin = 16.dp)
                scope.height = Dimension.fillToConstraints
            }

            6 -> constraintRefs.also { // constrainAs
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(it.start)
                scope.end.linkTo(it.end)
                scope.width = Dimension.fillToConstraints
            }

            // Centred on the anchor horizontally and pinned to the parent's bottom, with no top
            // link.
            7 -> constraintRefs.also { // constrainAs
                scope.start.linkTo(it.start)
                scope.end.linkTo(it.end)
                scope.bottom.linkTo(scope.parent.bottom)
            }

            // Like variant 3, but with a 16dp top gap and the anchor's full width.
            8 -> constraintRefs.also { // constrainAs
                scope.start.linkTo(it.start)
                scope.end.linkTo(it.end)
                scope.top.linkTo(it.bottom, margin = 16.dp)
                scope.bottom.linkTo(scope.parent.bottom, margin = 16.dp)
                scope.height = Dimension.fillToConstraints
                scope.width = Dimension.fillToConstraints
            }

            9 -> constraintRefs.also { // constrainAs
                scope.start.linkTo(it.start)
                scope.end.linkTo(it.end)
                scope.top.linkTo(scope.parent.top)
                scope.width = Dimension.fillToConstraints
            }

            // Fills the parent's width and the space from the parent's top to 16dp above the
            // anchor, placing the item above it.
            10 -> constraintRefs.also { // constrainAs
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.bottom.linkTo(it.top, margin = 16.dp)
                scope.height = Dimension.fillToConstraints
            }

            11 -> constraintRefs.also { // constrainAs
                scope.bottom.linkTo(scope.parent.bottom)
                scope.start.linkTo(it.start)
                scope.end.linkTo(it.end)
                scope.width = Dimension.fillToConstraints
            }

            12 -> constraintRefs.also { // constrainAs
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(it.start)
                scope.end.linkTo(it.end)
                scope.width = Dimension.fillToConstraints
            }

            else -> constraintRefs.also { // constrainAs
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(it.bottom)
                scope.bottom.linkTo(scope.parent.bottom)
            }
        }
    }
}
