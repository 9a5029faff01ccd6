package app.workout.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.core.os.BundleCompat
import backactions.NavControllerAction
import callbacks.CallbackAdapter
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import common.ExerciseSelector
import exercisedetails.DetailsBackAction
import exercisepicker.ExerciseSelectorScreen
import screens.ExerciseDetailsScreen

// Mode 0 shows the exercise selector, mode 1 the details of the exercise passed in the back stack arguments.
class ExerciseDetailsComposable private constructor(
    private val mode: Int,
    private val navController: NavHostController,
    private val exerciseType: ExerciseSelector?,
    private val onNavigate: (Any?) -> Unit,
    private val onBack: () -> Unit
) : (NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * The overload is chosen by parameter order alone. navController first yields mode 1, the
     * details screen.
     */
    constructor(
        navController: NavHostController,
        exerciseType: ExerciseSelector?,
        onNavigate: (Any?) -> Unit,
        onBack: () -> Unit
    ) : this(1, navController, exerciseType, onNavigate, onBack)

    /**
     * onBack first yields mode 0, the selector screen.
     */
    constructor(
        onBack: () -> Unit,
        exerciseType: ExerciseSelector?,
        onNavigate: (Any?) -> Unit,
        navController: NavHostController
    ) : this(0, navController, exerciseType, onNavigate, onBack)

    override fun invoke(backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (mode) {
            0 -> ExerciseSelectorScreen(
                onBack,
                exerciseType,
                NavControllerAction(navController, 11),
                onNavigate,
                null,
                composer,
                0,
                16
            )

            else -> {
                // If arguments is null, or exerciseToDetails is missing or not an ExerciseBankItem,
                // details is null and the else branch runs.
                val details = backStackEntry.arguments?.let {
                    BundleCompat.getParcelable(it, "exerciseToDetails", ExerciseBankItem::class.java)
                }
                if (details != null) {
                    val detailsBack = DetailsBackAction(navController, onBack, 8)
                    // Body area navigation is offered only when an exerciseType was supplied.
                    val canNavigateToBodyArea = exerciseType != null
                    val composerImpl = composer
                    composerImpl.startReplaceableGroup(2064149726)
                    val navigateChanged = composerImpl.changed(onNavigate)
                    var remembered = composerImpl.rememberedValue()
                    // CallbackAdapter is rebuilt only when onNavigate changed or the stored slot
                    // is still Composer.Empty. Otherwise the stored instance is reused, so
                    // ExerciseDetailsScreen keeps one callback while onNavigate is unchanged.
                    if (navigateChanged || remembered === Composer.Empty) {
                        remembered = CallbackAdapter(29, onNavigate)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val currentOnNavigate = remembered as (Any?) -> Unit
                    composerImpl.endReplaceableGroup()
                    ExerciseDetailsScreen(
                        detailsBack,
                        details,
                        canNavigateToBodyArea,
                        null,
                        currentOnNavigate,
                        composerImpl,
                        0,
                        8
                    )
                } else {
                    // Without a readable exercise nothing is drawn; popBackStack() is called on navController
                    // instead.
                    navController.popBackStack()
                }
            }
        }
    }
}
