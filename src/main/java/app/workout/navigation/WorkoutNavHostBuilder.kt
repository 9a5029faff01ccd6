/*
 * Adds two destinations to the program navigation graph, start and detail, each backed by a
 * content object wrapped as a composable lambda. Both contents share workoutViewModel and
 * notificationViewModel.
 */
package app.workout.navigation

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import android.content.Context
import callbacks.ScreenContent
import common.composableDestination
import programdetail.ProgramDetailContent
import programworkouts.ProgramWorkoutsViewModel

// Registers the start and detail destinations of the program graph.
fun NavGraphBuilder.WorkoutNavHostBuilder(
    workoutViewModel: () -> Any?,
    notificationViewModel: ProgramWorkoutsViewModel,
    navController: NavHostController,
    context: Context,
    onExit: (Any?) -> Unit,
    onBack: (Any?, Any?) -> Unit,
    onItemClick: (Any?, Any?) -> Unit,
    onNavigate: (Any?) -> Unit,
    onRetry: (Any?) -> Unit,
    onClose: (Any?) -> Unit,
    onDetails: (Any?, Any?) -> Unit,
    onSelect: () -> Unit
) {
    // The start content receives only the view model producer, the view model, the controller and
    // the context; the callbacks below go only to the detail content.
    val startContent = ScreenContent(workoutViewModel, notificationViewModel, navController, context, 18)
    // The start destination is registered before the detail one, each under its own fixed lambda
    // key.
    composableDestination(this, ProgramDestinations.start, composableLambdaInstance(10925922, true, startContent))
    val detailContent = ProgramDetailContent(
        workoutViewModel,
        notificationViewModel,
        onExit,
        onBack,
        onItemClick,
        onNavigate,
        onRetry,
        onClose,
        onDetails,
        onSelect
    )
    // The detail content is wrapped and registered under ProgramDestinations.detail in the same
    // way as the start content.
    composableDestination(this, ProgramDestinations.detail, composableLambdaInstance(-1319847797, true, detailContent))
}
