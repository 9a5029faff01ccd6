/*
 * Draws a program's name and days as a Compose column when the navigation host invokes it with a
 * back-stack entry and composer. It reads the program from the view model's state and draws
 * nothing while that is null, so the column appears only once loading has set it. Each day becomes
 * either a workout action or a rest-day text, and a back action at the end calls onFinish.
 */
package programdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.workout.components.Action
import app.workout.components.compose
import com.zalnerix.R
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import programworkouts.ProgramWorkoutsViewModel

/** A program's days: a workout tapped goes to onItemClick with the program's id; a day without one is a rest day. */
@Suppress("UNUSED_PARAMETER")
class ProgramDetailContent(
    private val onFinish: () -> Any?,
    private val viewModel: ProgramWorkoutsViewModel,
    private val onExit: (Any?) -> Unit,
    private val onBack: (Any?, Any?) -> Unit,
    private val onItemClick: (Any?, Any?) -> Unit,
    private val onNavigate: (Any?) -> Unit,
    private val onRetry: (Any?) -> Unit,
    private val onClose: (Any?) -> Unit,
    private val onDetails: (Any?, Any?) -> Unit,
    private val onSelect: () -> Unit,
) : (NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) = composer.compose {
        val program = viewModel.state ?: return@compose
        Column {
            Text(program.name)
            program.items.forEach { day ->
                when (val workout = day.toWorkoutItemInProgram()) {
                    is WorkoutItemInProgram.WorkoutInProgram -> Action(workout.name) { onItemClick(workout, program.idProgram) }
                    // A day whose conversion gives null is a rest day, labelled by formatting its
                    // day field into the string resource.
                    null -> Text(stringResource(R.string.workout_rest_day, day.day))
                }
            }
            Action(stringResource(R.string.workout_back)) { onFinish() }
        }
    }
}
