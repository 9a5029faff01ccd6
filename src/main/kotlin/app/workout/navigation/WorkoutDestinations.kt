package app.workout.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.platform.LocalContext
import android.os.Parcel
import androidx.core.bundle.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.navArgument
import app.workout.components.compose
import com.google.gson.Gson
import java.util.Base64
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import common.ScreenDestination
import common.composableDestination
import exercisebank.ExerciseBankState
import programworkouts.ProgramWorkoutsState
import programworkouts.ProgramWorkoutsViewModel
import screens.WorkoutDetailArgs
import ui.workout.programRoutes

object ProgramDestinations {
    /** Waits for the program, then leaves for detail. */
    val start = ScreenDestination("program")
    val detail = ScreenDestination("program/detail")
}

/** A workout of a program, shown with the program's other workouts. */
object WorkoutDetailDestination : ScreenDestination(
    "program/workout/{idWorkout}/{idProgram}/{isEditable}",
    listOf(navArgument("isEditable") { type = NavType.BoolType }),
) {
    fun createRoute(args: WorkoutDetailArgs) = "program/workout/${args.idWorkout}/${args.idProgram}/${args.isEditable}"
}

object ExerciseDestinations {
    val bank = ScreenDestination("exercises")
    val selector = ScreenDestination("exercises/selector")
    val details = ScreenDestination(
        "exercises/details?exerciseToDetails={exerciseToDetails}",
        listOf(navArgument("exerciseToDetails") { type = ExerciseBankItemType }),
    )

    fun detailsRoute(item: ExerciseBankItem) =
        "exercises/details?exerciseToDetails=" + Base64.getUrlEncoder().withoutPadding().encodeToString(Gson().toJson(item).toByteArray())
}

/** An exercise of the bank as a route's argument: its JSON form in URL-safe Base64, kept in the arguments as a parcel. */
private object ExerciseBankItemType : NavType<ExerciseBankItem>(false) {
    override fun put(bundle: Bundle, key: String, value: ExerciseBankItem) {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(value, 0)
        bundle.putByteArray(key, parcel.marshall())
        parcel.recycle()
    }

    override fun get(bundle: Bundle, key: String) = BundleCompat.getParcelable(bundle, key, ExerciseBankItem::class.java)

    override fun parseValue(value: String): ExerciseBankItem = Gson().fromJson(String(Base64.getUrlDecoder().decode(value)), ExerciseBankItem::class.java)
}

/** The exercise bank's destination content. */
@Suppress("UNUSED_PARAMETER")
class ExerciseBankContent(
    private val state: ExerciseBankState,
    private val isEditable: Boolean,
    private val isActive: Boolean,
    private val isLoading: Boolean,
    private val onItemClick: (Any?) -> Unit,
    private val onClose: (Any?, Any?) -> Unit,
    private val onOpenWorkout: (Any?, Any?, Any?) -> Unit,
    private val onSelect: (Any?) -> Unit,
    private val onDetails: (Any?) -> Unit,
    private val onNavigate: (Any?) -> Unit,
    private val onSelectBodyArea: (Any?, Any?) -> Unit,
    private val onRetry: () -> Unit,
    private val onResult: (Any?) -> Unit,
    private val onBack: () -> Unit,
) : (NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) =
        ExerciseBankScreen(state, onBack, onSelect, onClose, onOpenWorkout, onDetails, onNavigate, onSelectBodyArea, onRetry)
            .invoke(entry, composer, changed)
}

/**
 * The program's screens: it waits for the program (start), shows it (detail), and one of its
 * workouts with the others (WorkoutDetailDestination), from which onDetails opens one.
 */
fun ProgramNavHost(
    navController: NavHostController,
    onFinish: () -> Any?,
    viewModel: ProgramWorkoutsViewModel,
    onExit: (Any?) -> Unit,
    onBack: (Any?, Any?) -> Unit,
    onItemClick: (Any?, Any?) -> Unit,
    onNavigate: (Any?) -> Unit,
    onRetry: (Any?) -> Unit,
    onClose: (Any?) -> Unit,
    onDetails: (Any?, Any?) -> Unit,
    onSelect: () -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val restart = composer.startRestartGroup(-1826516911)
    restart.compose {
        val context = LocalContext.current
        val holder = rememberSaveableStateHolder()
        NavHost(navController, ProgramDestinations.start.route, enterTransition = { EnterTransition.None }, exitTransition = { ExitTransition.None }) {
            WorkoutNavHostBuilder(onFinish, viewModel, navController, context, onExit, onBack, onItemClick, onNavigate, onRetry, onClose, onDetails, onSelect)
            programRoutes(navController, holder) { onFinish() }
            composableDestination(this, WorkoutDetailDestination, composableLambdaInstance(1476533046, true) { entry: NavBackStackEntry, c: Composer, flags: Int ->
                val isEditable = entry.arguments?.getBoolean("isEditable") ?: false
                WorkoutListScreenLambda(
                    { onDetails(it, isEditable) }, viewModel.state ?: ProgramWorkoutsState(), isEditable, false, viewModel.isLoading, onClose, navController,
                ).invoke(entry, c, flags)
            })
        }
    }
    restart.endRestartGroup()?.updateScope(
        WorkoutNavRouteScreen(navController, onFinish, viewModel, onExit, onBack, onItemClick, onNavigate, onRetry, onClose, onDetails, onSelect, changed, default),
    )
}
