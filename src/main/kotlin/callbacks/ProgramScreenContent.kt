/*
 * Adapts navigation callbacks and draws the program's starting screen from the view model's
 * loading flag and state.
 */
package callbacks

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.workout.components.Action
import app.workout.components.compose
import app.workout.navigation.NavigationOptionsLambda
import app.workout.navigation.ProgramDestinations
import com.zalnerix.R
import programworkouts.ProgramWorkoutsViewModel

/** Hands onNavigate what it is given. */
class CallbackAdapter(private val mode: Int, private val onNavigate: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) = onNavigate(value)
}

/** The program's start: waits for the program, then shows its detail in its place; retry or leave when it could not be had. */
class ScreenContent(
    private val onFinish: () -> Any?,
    private val viewModel: ProgramWorkoutsViewModel,
    private val navController: NavHostController,
    private val context: Context,
    private val mode: Int,
) : (NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) = composer.compose {
        // Loading is checked first, so a null state during loading shows the loading text rather
        // than retry and back. Once a state is present, LaunchedEffect keyed on Unit navigates to
        // the detail route once, as single top, while this branch stays composed.
        when {
            viewModel.isLoading -> Text(context.getString(R.string.workout_loading))
            viewModel.state == null -> Column {
                // Retry only calls load; back runs onFinish and discards its result.
                Action(context.getString(R.string.workout_retry)) { viewModel.load() }
                Action(context.getString(R.string.workout_back)) { onFinish() }
            }
            else -> LaunchedEffect(Unit) { navController.navigate(ProgramDestinations.detail.route, NavigationOptionsLambda.NAVIGATE_SINGLE_TOP) }
        }
    }
}
