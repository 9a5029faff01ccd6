package app.workout.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.workout.components.Action
import app.workout.components.compose
import com.zalnerix.R

/** A workout card: its title (a tap switches isChecked), a description, and confirm when it may. */
@Suppress("UNUSED_PARAMETER")
fun WorkoutItemCard(
    modifier: Modifier,
    title: String,
    isChecked: Boolean,
    icon: Any?,
    onConfirm: () -> Unit,
    description: String,
    badge: Any?,
    isInProgress: Boolean,
    startTime: Long,
    endTime: Long,
    onToggle: (Boolean) -> Unit,
    canConfirm: Boolean,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) = composer.compose {
    Column(modifier.padding(8.dp)) {
        Row(Modifier.clickable { onToggle(!isChecked) }) { Text(if (isChecked) "$title ✓" else title) }
        Text(description)
        if (canConfirm) Action(stringResource(R.string.workout_confirm), onConfirm)
    }
}
