/*
 * Composable content for a back stack entry that draws ExerciseBankPage from fixed state and
 * callbacks. Only onBack is wrapped, in an ActionAdapter kept in the composer's remembered slot;
 * the other callbacks go straight through.
 */
package app.workout.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import adapters.ActionAdapter
import exercisebank.ExerciseBankState
import screens.ExerciseBankPage

class ExerciseBankScreen(
    private val state: ExerciseBankState,
    private val onBack: () -> Unit,
    private val onSelect: (Any?) -> Unit,
    private val onClose: (Any?, Any?) -> Unit,
    private val onOpenWorkout: (Any?, Any?, Any?) -> Unit,
    private val onDetails: (Any?) -> Unit,
    private val onNavigate: (Any?) -> Unit,
    private val onSelectBodyArea: (Any?, Any?) -> Unit,
    private val onRetry: () -> Unit
) : (NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        val composerImpl = composer
        // This group must be closed by endReplaceableGroup before ExerciseBankPage is called, so
        // the remembered slot stays paired with this start.
        composerImpl.startReplaceableGroup(1104124931)
        val backChanged = composerImpl.changed(onBack)
        var remembered = composerImpl.rememberedValue()
        // ActionAdapter is recreated only when onBack changed or the slot still holds Composer.Empty.
        // ExerciseBankPage therefore receives the same wrapper while onBack stays the same.
        if (backChanged || remembered === Composer.Empty) {
            remembered = ActionAdapter(onBack, 5)
            composerImpl.updateRememberedValue(remembered)
        }
        // The slot holds the ActionAdapter stored above, which is used here as a one-argument
        // callback.
        @Suppress("UNCHECKED_CAST")
        val rememberedOnBack = remembered as (Any?) -> Unit
        composerImpl.endReplaceableGroup()
        // backStackEntry and the incoming changed value are not used; the page gets fixed flags.
        ExerciseBankPage(
            state,
            rememberedOnBack,
            onSelect,
            onClose,
            onOpenWorkout,
            onDetails,
            onNavigate,
            onSelectBodyArea,
            onRetry,
            composerImpl,
            8
        )
    }
}
