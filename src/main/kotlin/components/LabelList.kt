package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import model.ItemKind
import theme.labelTextStyle
import theme.secondaryBodyTextStyle

/** Labels in a row, those marked true shown, the one at selectedIndex in color; kind picks their style. */
@Composable
fun LabelList(labels: List<Pair<String, Boolean>>, selectedIndex: Int, color: Color, kind: ItemKind) = Row {
    // index counts hidden labels too, so selectedIndex is a position in labels, not among the
    // shown ones. For example, with [(A, false), (B, true)] and selectedIndex 1, B is coloured.
    labels.forEachIndexed { index, (label, isShown) ->
        if (isShown) {
            // Any kind other than Primary gets the secondary body style.
            val style = if (kind == ItemKind.Primary) labelTextStyle() else secondaryBodyTextStyle()
            // Unspecified lets the style's own colour apply.
            Text(label, Modifier.padding(end = 8.dp), if (index == selectedIndex) color else Color.Unspecified, style = style)
        }
    }
}
