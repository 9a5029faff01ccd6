/*
 * Lists one Action for each body area of exerciseType, then back and close actions, inside one
 * Column built through composer.compose. Tapping an area passes that area itself to onNavigate.
 * modifier, changed and default are taken but never read.
 */
package exercisepicker

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.workout.components.Action
import app.workout.components.compose
import com.zalnerix.R
import common.ExerciseSelector

/** The body areas to pick exercises by; one picked goes to onNavigate. */
@Suppress("UNUSED_PARAMETER")
fun ExerciseSelectorScreen(
    onClose: () -> Unit,
    exerciseType: ExerciseSelector?,
    onBack: () -> Unit,
    onNavigate: (Any?) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    default: Int,
) = composer.compose {
    Column {
        // When exerciseType or its bodyAreas is null, no area actions appear and only back and
        // close are shown.
        exerciseType?.bodyAreas?.forEach { area -> Action(area) { onNavigate(area) } }
        Action(stringResource(R.string.workout_back), onBack)
        Action(stringResource(R.string.close), onClose)
    }
}
