/*
 * Composable content that shows ProgramWorkoutsScreen with captured list state, flags and
 * callbacks, adding navigation and back actions built from the NavHostController.
 */
package app.workout.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import backactions.NavControllerAction
import navactions.NavigationAction
import programscreens.ProgramWorkoutsScreen
import programworkouts.ProgramWorkoutsState

class WorkoutListScreenLambda(
    private val onItemClick: (Any?) -> Unit,
    private val listState: ProgramWorkoutsState,
    private val isEditable: Boolean,
    private val isActive: Boolean,
    private val isLoading: Boolean,
    private val onCancelation: (Any?) -> Unit,
    private val navController: NavHostController
) : (NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Both actions are created anew on every invocation rather than kept in a remembered slot,
        // so the screen receives new instances on each recomposition.
        val onNavigate = NavigationAction(navController, 4)
        val onBack = NavControllerAction(navController, 12)
        // backStackEntry and the incoming changed value are ignored; the screen gets fixed flag
        // values.
        ProgramWorkoutsScreen(
            onItemClick,
            listState,
            isEditable,
            isActive,
            isLoading,
            onCancelation,
            onNavigate,
            onBack,
            composer,
            64,
            0
        )
    }
}
