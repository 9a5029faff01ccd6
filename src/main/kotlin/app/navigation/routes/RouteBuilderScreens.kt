package app.navigation.routes

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.navigation.RouteAction
import app.navigation.callbacks.RouteCallback
import app.navigation.clicks.ClickHandler
import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import workout.model.ExerciseState

// The screens of RouteBuilder's routes and of the workout actions' destinations, called with the
// composer handed in.

@Suppress("UNUSED_PARAMETER")
fun launcherScreen(onBack: () -> Unit, isBackCallback: Boolean, launcher: RouteAction?, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    plainScreen(modifier, onBack, composer)

/**
 * These screens show only the texts handed to plainScreen, then Back; a null text, such as a
 * missing product or a workout that is not a WorkoutInProgram, is left out.
 */
@Suppress("UNUSED_PARAMETER")
fun clickScreen(onBack: () -> Unit, onClick: ClickHandler, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    plainScreen(modifier, onBack, composer)

/** A product to get for points: its name, and the user's points. */
@Suppress("UNUSED_PARAMETER")
fun redeemProductScreen(points: Int, product: RewardRedeemProduct?, modifier: Modifier?, onBack: RouteCallback, composer: Composer, changed: Int, default: Int) =
    plainScreen(modifier, { onBack(null) }, composer, product?.name, points.toString())

/** An exercise of a workout, with the text that it is handed. */
@Suppress("UNUSED_PARAMETER")
fun exerciseScreen(
    onBack: RouteCallback, onClick: ClickHandler, text: String, state: ExerciseState, modifier: Modifier?, onText: (String) -> Unit,
    composer: Composer, changed: Int, default: Int,
) = plainScreen(modifier, { onBack(null) }, composer, state.exercise.name, text)

/** A workout of a program: its name, and the program. */
@Suppress("UNUSED_PARAMETER")
fun programWorkoutScreen(
    idProgram: String, workout: WorkoutItemInProgram, modifier: Modifier?, onBack: () -> Unit, isBackHidden: Boolean, isActiveEvent: Boolean,
    isEditAvailable: Boolean, composer: Composer, changed: Int, default: Int,
) = plainScreen(modifier, onBack, composer, (workout as? WorkoutItemInProgram.WorkoutInProgram)?.name, idProgram)

/** The search of an exercise, by its id and title. */
@Suppress("UNUSED_PARAMETER")
fun exerciseSearchScreen(id: String, title: String, modifier: Modifier?, onBack: RouteCallback, composer: Composer, changed: Int, default: Int) =
    plainScreen(modifier, { onBack(null) }, composer, title, id)
