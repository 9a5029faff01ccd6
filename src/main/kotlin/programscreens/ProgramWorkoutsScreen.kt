/*
 * Draws a program's name, a loading line while isLoading is set, one action per workout, and a
 * back action that hands onBack to Action directly. Days whose conversion is not a
 * WorkoutInProgram, rest days included, are dropped, so no rest-day rows appear here.
 */
package programscreens

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.workout.components.Action
import app.workout.components.compose
import backactions.NavControllerAction
import com.zalnerix.R
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import navactions.NavigationAction
import programworkouts.ProgramWorkoutsState

/** A program's workouts; one tapped goes to onItemClick. */
@Suppress("UNUSED_PARAMETER")
fun ProgramWorkoutsScreen(
    onItemClick: (Any?) -> Unit,
    listState: ProgramWorkoutsState,
    isEditable: Boolean,
    isActive: Boolean,
    isLoading: Boolean,
    onCancelation: (Any?) -> Unit,
    onNavigate: NavigationAction,
    onBack: NavControllerAction,
    composer: Composer,
    changed: Int,
    default: Int,
) = composer.compose {
    Column {
        Text(listState.name)
        // The loading text is added above the list, not in its place, so the items are drawn
        // either way.
        if (isLoading) Text(stringResource(R.string.workout_loading))
        listState.items.mapNotNull { it.toWorkoutItemInProgram() as? WorkoutItemInProgram.WorkoutInProgram }.forEach { workout ->
            Action(workout.name) { onItemClick(workout) }
        }
        Action(stringResource(R.string.workout_back), onBack)
    }
}
