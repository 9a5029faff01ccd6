package app.workout.sections

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.navigation.callbacks.RouteCallback
import app.navigation.clicks.ClickHandler
import app.navigation.routes.plainScreen
import workout.model.ExerciseState

/** The workout screens of a routine. */
@Suppress("UNUSED_PARAMETER")
object MapSection {
    /** A workout template of a routine: its label and day, and the workout. */
    fun workoutTemplateScreen(
        onBack: RouteCallback, workoutId: String, routineLabel: String, routineDay: Int, sessionId: String?, modifier: Modifier?,
        onText: (String) -> Unit, onClick: ClickHandler, composer: Composer, changed: Int, default: Int,
    ) = plainScreen(modifier, { onBack(null) }, composer, routineLabel, routineDay.toString(), workoutId)

    /** An exercise once it is validated. */
    fun exerciseValidatedScreen(onBack: RouteCallback, state: ExerciseState, modifier: Modifier?, onClick: ClickHandler, composer: Composer, changed: Int, default: Int) =
        plainScreen(modifier, { onBack(null) }, composer, state.exercise.name)
}
