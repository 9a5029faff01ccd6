package app.workout.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.workout.components.compose

/** A series' card: its title and values, in color when it is selected, with its trailing action. */
@Suppress("UNUSED_PARAMETER")
fun SeriesItemCard(
    modifier: Modifier,
    color: Long,
    title: String,
    subtitle: String,
    icon: Any?,
    isEnabled: Boolean,
    isClickable: Boolean,
    isSelected: Boolean,
    isError: Boolean,
    onClick: () -> Unit,
    action: @Composable () -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) = composer.compose {
    Row(modifier.background(if (isSelected) Color(color) else Color.Transparent).clickable(isEnabled && isClickable, onClick = onClick)) {
        Column {
            Text(title)
            Text(subtitle)
        }
        action()
    }
}
