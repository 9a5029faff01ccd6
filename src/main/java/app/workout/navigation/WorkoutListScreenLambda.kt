package app.workout.navigation

import androidx.compose.runtime.Composer as n_2
import androidx.navigation.NavBackStackEntry as q_2
import androidx.navigation.NavHostController as J_2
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
    private val navController: J_2
) : (q_2, n_2, Int) -> Unit {
    override fun invoke(backStackEntry: q_2, composer: n_2, changed: Int) {
        // Both actions are rebuilt on every invocation, so ProgramWorkoutsScreen receives new
        // instances each time.
        val onNavigate = NavigationAction(navController, 4)
        val onBack = NavControllerAction(navController, 12)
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
