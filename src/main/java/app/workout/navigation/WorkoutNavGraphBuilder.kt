/*
 * Adds the exercise bank destination to a navigation graph. All fourteen parameters are packed
 * into one ExerciseBankContent, which is wrapped as a composable lambda and registered under
 * ExerciseDestinations.bank.
 */
package app.workout.navigation

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import common.composableDestination
import exercisebank.ExerciseBankState

// Registers the exercise bank destination on the NavHost graph.
fun NavGraphBuilder.WorkoutNavGraphBuilder(
    notificationViewModel: ExerciseBankState,
    isEditable: Boolean,
    isActive: Boolean,
    isLoading: Boolean,
    onItemClick: (Any?) -> Unit,
    onClose: (Any?, Any?) -> Unit,
    onOpenWorkout: (Any?, Any?, Any?) -> Unit,
    onSelect: (Any?) -> Unit,
    onDetails: (Any?) -> Unit,
    onNavigate: (Any?) -> Unit,
    onSelectBodyArea: (Any?, Any?) -> Unit,
    onRetry: () -> Unit,
    onResult: (Any?) -> Unit,
    onBack: () -> Unit
) {
    // The content object is built once per builder call, so later changes to these arguments reach
    // the destination only if the graph is built again.
    val content = ExerciseBankContent(
        notificationViewModel,
        isEditable,
        isActive,
        isLoading,
        onItemClick,
        onClose,
        onOpenWorkout,
        onSelect,
        onDetails,
        onNavigate,
        onSelectBodyArea,
        onRetry,
        onResult,
        onBack
    )
    // The fixed key and true are passed to composableLambdaInstance together with content.
    composableDestination(this, ExerciseDestinations.bank, composableLambdaInstance(-495289688, true, content))
}
