@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.workout.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import programworkouts.ProgramWorkoutsViewModel

// Restarts ProgramNavHost with the captured arguments on recomposition.
class WorkoutNavRouteScreen(
    private val navController: NavHostController,
    private val workoutViewModel: () -> Any?,
    private val notificationViewModel: ProgramWorkoutsViewModel,
    private val onExit: (Any?) -> Unit,
    private val onBack: (Any?, Any?) -> Unit,
    private val onItemClick: (Any?, Any?) -> Unit,
    private val onNavigate: (Any?) -> Unit,
    private val onRetry: (Any?) -> Unit,
    private val onClose: (Any?) -> Unit,
    private val onDetails: (Any?, Any?) -> Unit,
    private val onSelect: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is always set on the forwarded changed value, whatever was captured. For example,
        // changedFlags 6 is passed on as 7. defaultFlags is passed on unaltered.
        val updatedChanged = updateChangedFlags(changedFlags or 1)
        val updatedDefault = updateChangedFlags(defaultFlags)
        // Every captured value is handed back in the order ProgramNavHost declares its parameters.
        ProgramNavHost(
            navController,
            workoutViewModel,
            notificationViewModel,
            onExit,
            onBack,
            onItemClick,
            onNavigate,
            onRetry,
            onClose,
            onDetails,
            onSelect,
            composer,
            updatedChanged,
            updatedDefault
        )
    }
}
