package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.workout.components.Action
import app.workout.components.compose
import com.zalnerix.R
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import exercisebank.ExerciseBankState

data class WorkoutDetailArgs(val idWorkout: String, val idProgram: String, val isEditable: Boolean)

/**
 * The exercise bank: the exercises of the body area picked (all when none), each opening its
 * details or picked with its mark; the body areas, back, and retry when loading failed.
 */
@Suppress("UNUSED_PARAMETER")
fun ExerciseBankPage(
    state: ExerciseBankState,
    onBack: (Any?) -> Unit,
    onSelect: (Any?) -> Unit,
    onClose: (Any?, Any?) -> Unit,
    onOpenWorkout: (Any?, Any?, Any?) -> Unit,
    onDetails: (Any?) -> Unit,
    onNavigate: (Any?) -> Unit,
    onSelectBodyArea: (Any?, Any?) -> Unit,
    onRetry: () -> Unit,
    composer: Composer,
    changed: Int,
) = composer.compose {
    Column {
        Row {
            Action(stringResource(R.string.workout_back)) { onBack(null) }
            // The body area button shows the area picked, or the body areas label when none is
            // picked. onNavigate gets that area, or null when none is picked.
            Action(state.bodyArea ?: stringResource(R.string.workout_body_areas)) { onNavigate(state.bodyArea) }
        }
        when {
            // Loading is checked first, so retry shows only once loading has stopped, even if
            // isError is also set.
            state.isLoading -> Text(stringResource(R.string.workout_loading))
            state.isError -> Action(stringResource(R.string.workout_retry), onRetry)
            else -> state.items.filter { state.bodyArea == null || it.bodyArea == state.bodyArea }.forEach { item ->
                Row {
                    Action(item.name) { onDetails(item) }
                    // The mark tells whether the item is already selected. onSelect gets the item
                    // in both cases.
                    Action(if (item in state.selected) "✓" else "+") { onSelect(item) }
                }
            }
        }
    }
}

/** An exercise's details; its body area leads to the bank's exercises of that area when it may. */
@Suppress("UNUSED_PARAMETER")
fun ExerciseDetailsScreen(
    onBack: () -> Unit,
    details: ExerciseBankItem,
    canNavigateToBodyArea: Boolean,
    modifier: Modifier?,
    onNavigate: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) = composer.compose {
    Column {
        Text(details.name)
        details.description?.let { Text(it) }
        // Nothing shows without a body area. With one, it is a link only when
        // canNavigateToBodyArea, else plain text.
        details.bodyArea?.let { area -> if (canNavigateToBodyArea) Action(area) { onNavigate(area) } else Text(area) }
        Action(stringResource(R.string.workout_back), onBack)
    }
}
