package app.workout.navigation

import H2.H_2
import H2.J_2
import android.content.Context
import callbacks.ScreenContent
import common.composableDestination
import d0.c_2
import programdetail.ProgramDetailContent
import programworkouts.ProgramWorkoutsViewModel

// Registers the start and detail destinations of the program graph.
fun H_2.WorkoutNavHostBuilder(
    workoutViewModel: () -> Any?,
    notificationViewModel: ProgramWorkoutsViewModel,
    navController: J_2,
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
    // The start destination gets navController and context but none of the callbacks; those reach
    // only the detail destination.
    val startContent = ScreenContent(workoutViewModel, notificationViewModel, navController, context, 18)
    composableDestination(this, ProgramDestinations.start, c_2(startContent, true, 10925922))
    // ProgramDetailContent takes the callbacks positionally as untyped lambdas, so this order must
    // match its parameters.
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
    composableDestination(this, ProgramDestinations.detail, c_2(detailContent, true, -1319847797))
}
