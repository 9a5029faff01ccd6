package app.navigation.routes

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.core.bundle.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navigation.ActivityNavigator
import app.navigation.ComposableSlot
import app.navigation.SavedStateSaver
import app.navigation.ScreenLauncher
import app.register.RegisterData
import app.workout.ui.WorkoutTemplateData
import com.google.gson.Gson
import com.zalnerix.common.entities.api.BasicValue
import com.zalnerix.common.entities.api.workout.programs.ProgramItemDetailsDto
import com.zalnerix.common.entities.uimodel.rewards.ReferralData
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData
import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import java.util.Base64

/** A parcelable argument of a route: its JSON in URL-safe Base64 in the route, its parcel in the entry's arguments. */
class ParcelArgument<T : Parcelable>(private val type: Class<T>) : NavType<T?>(true) {
    override fun put(bundle: Bundle, key: String, value: T?) {
        val parcel = Parcel.obtain()
        // Flags 0: the parcelable is written with its class name, as for storage, not as a return
        // value.
        parcel.writeParcelable(value, 0)
        bundle.putByteArray(key, parcel.marshall())
        // Recycled only after marshall has copied the bytes out.
        parcel.recycle()
    }

    override fun get(bundle: Bundle, key: String) = BundleCompat.getParcelable(bundle, key, type)

    /**
     * The route's value must be URL-safe Base64, with - and _ in place of + and /, or decoding
     * throws IllegalArgumentException; the JSON is then read as type.
     */
    override fun parseValue(value: String): T? = Gson().fromJson(String(Base64.getUrlDecoder().decode(value)), type)
}

/** The routes of RouteBuilder's screens: "route/<id>", with the arguments that the screen of each id reads. */
object Routes {
    /**
     * Shared lists: routes 17, 19, 21 and 23 take the same two exercise arguments, and 18 and 20
     * the same program item.
     */
    private val exercise = listOf(parcel("idExercise", BasicValue::class.java), parcel("titleExercise", BasicValue::class.java))
    private val programItem = listOf(parcel("programItemDetail", ProgramItemDetailsDto::class.java))
    private val arguments = mapOf(
        7 to listOf(parcel("dataToRegister", RegisterData::class.java)),
        9 to listOf(parcel("rewardProduct", RewardRedeemProduct::class.java), navArgument("currentPoints") { type = NavType.IntType; defaultValue = 0 }),
        10 to listOf(parcel("urlAmbassador", BasicValue::class.java)),
        11 to listOf(parcel("referralData", ReferralData::class.java)),
        13 to listOf(parcel("redeemViewData", RedeemViewData::class.java)),
        15 to listOf(parcel("workoutTemplateData", WorkoutTemplateData::class.java)),
        16 to listOf(parcel("exercise", WorkoutExerciseItem::class.java)),
        17 to exercise, 18 to programItem, 19 to exercise, 20 to programItem, 21 to exercise,
        22 to listOf(parcel("exerciseValidated", WorkoutExerciseItem::class.java)),
        23 to exercise,
    )

    /**
     * An id that is not in the map has no arguments.
     */
    fun arguments(id: Int): List<NamedNavArgument> = arguments[id].orEmpty()

    /**
     * E.g. route(7) is "route/7?dataToRegister={dataToRegister}", route(9) is
     * "route/9?rewardProduct={rewardProduct}&currentPoints={currentPoints}", and an id with no
     * arguments is just "route/<id>".
     */
    fun route(id: Int) = "route/$id" + arguments(id).joinToString("&") { "${it.name}={${it.name}}" }.let { if (it.isEmpty()) it else "?$it" }

    fun <T : Parcelable> parcel(name: String, type: Class<T>) = navArgument(name) {
        // Nullable, so a route that leaves this query argument out still matches, and the value
        // reads as null.
        this.type = ParcelArgument(type)
        nullable = true
    }
}

/** Adds RouteBuilder's screens ids to the graph of controller, each composed in its entry's saveable state of holder; onClose ends the screen. */
fun NavGraphBuilder.routes(controller: NavHostController, holder: SaveableStateHolder, onClose: () -> Unit, vararg ids: Int) {
    // The graph's own entry gets an argument: the navigation library restores no saved entry without arguments.
    argument("routes") { type = NavType.IntType; defaultValue = ids.size }
    for (id in ids) {
        // Each id's destination declares only its own arguments, so its pattern and its arguments
        // come from the same list.
        composable(Routes.route(id), Routes.arguments(id)) { entry ->
            ComposableSlot(holder, { composer, changed -> RouteBuilder(controller, onClose, id)(entry, composer, changed) }, 0, 0)(currentComposer, 0)
        }
    }
}

/** A screen's nav controller, with the Compose and dialog navigators, kept in its saved state when the screen is made again. */
@Composable
fun rememberRouteController(): NavHostController {
    // Read once here so the saver can rebuild the controller with the same context.
    val context = LocalContext.current
    // On restore the saved state is handed to ActivityNavigator(context, 0); ScreenLauncher makes
    // the controller only the first time.
    return rememberSaveable(saver = Saver(SavedStateSaver.INSTANCE, { ActivityNavigator(context, 0)(it) as NavHostController })) {
        ScreenLauncher(context, 0)() as NavHostController
    }
}
