package model

import androidx.compose.ui.graphics.Color

/** A section header of a list: its title, tapped for onClick, in color on the colour resource colorBg. */
@Suppress("UNUSED_PARAMETER")
class HeaderConfig(
    val text: String?,
    val isClickable: Boolean,
    val onClick: () -> Unit,
    isSelected: Boolean,
    icon: Any?,
    val color: Color,
    val colorBg: Int?,
    extra: Any?,
    default: Int,
)

/** How a label list is drawn. */
enum class ItemKind { Primary, Secondary }
