/*
 * Routes one untyped argument to an Android screen launch, chosen by the variant fixed at
 * construction. invoke(Any?) casts the argument to the type its variant expects, then either
 * builds an Intent inline or calls a helper. Variants 1, 15 and 18 pass a String on to
 * invoke(String), which switches on the variant again. Any variant outside 0 to 18 goes to
 * registerDiModule, which switches a third time. Every path uses the shared context to start
 * activities or bind it, and only variant 0 returns a value.
 */
package app.navigation

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import browser.openUrl
import chathome.ChatAction
import chathome.JoinVideoCallAction as StartVideoCall
import com.zalnerix.chat.ui.activities.ConversationActivity
import com.zalnerix.chat.ui.activities.VideoCallActivity
import com.zalnerix.common.entities.api.LoyaltyInfoApp
import com.zalnerix.common.entities.api.training.BookedActivity
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.activity.CalendarLogs
import com.zalnerix.common.entities.uimodel.activity.CalendarLogsType
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import com.zalnerix.common.entities.uimodel.timetablebooking.AccessToWorkout
import com.zalnerix.health.ui.activities.RegisterWeightActivity
import com.zalnerix.health.ui.activities.WeightHistoryActivity
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import com.zalnerix.training.calendar.activity.CalendarDetailsActivity
import com.zalnerix.training.calendar.activity.RegisterLogsInCalendarActivity
import com.zalnerix.virtualclasses.ui.activity.VirtualClassesDetailsActivity
import com.zalnerix.workout.activities.BookingWorkoutActivity
import com.zalnerix.workout.activities.CreateWorkoutActivity
import com.zalnerix.workout.activities.PreviewProgramTemplateActivity
import com.zalnerix.workout.activities.PreviewWorkoutTemplateActivity
import com.zalnerix.workout.activities.ProgramsActivity
import com.zalnerix.workout.activities.RoutineActivity
import navigation.ScreenLauncher.start as startScreen
import org.koin.core.module.Module
import org.koin.dsl.binds
import workoutaction.CreateWorkout
import workoutaction.PreviewProgram
import workoutaction.PreviewWorkout
import workoutaction.WorkoutAction

// One-argument callbacks sharing a context; [variant] selects which one runs.
class ActivityNavigator(val context: Context, val variant: Int) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
        // Each branch casts argument unchecked, so an argument of the wrong type throws
        // ClassCastException before any screen opens.
        when (variant) {
            0 -> {
                // Restores a navigation controller from its saved state.
                val bundle = argument as androidx.core.bundle.Bundle
                // The two navigators match the pair ScreenLauncher variant 0 adds when it creates
                // a controller, and they are added before restoreState so the restored state lands
                // on a controller that already holds them.
                val navController: NavController = NavHostController()
                navController.navigatorProvider.addNavigator(ComposeNavigator())
                navController.navigatorProvider.addNavigator(DialogNavigator())
                navController.restoreState(bundle)
                return navController
            }
            // Variants 1, 15 and 18 share this String overload, which reads variant again to pick
            // a virtual class, a URL or a program.
            1 -> invoke(argument as String)
            2 -> openCalendarLog(argument as CalendarLogs)
            3 -> openExerciseDetails(argument as Exercise)
            4 -> openCalendarDetails(argument as BookedActivity)
            5 -> openBookingWorkout(argument as AccessToWorkout)
            6 -> openLoyaltyApp(argument as LoyaltyInfoApp)
            // Any chat action other than a video call start is ignored, and the call still returns
            // Unit.
            7 -> {
                val action = argument as ChatAction
                if (action is StartVideoCall) {
                    val intent = Intent(context, VideoCallActivity::class.java)
                    // The room id and token come straight from the action, and the call is always
                    // opened as one-to-one here.
                    intent.putExtra("isOneToOne", true)
                    intent.putExtra("roomId", action.roomId)
                    intent.putExtra("roomToken", action.roomToken)
                    context.startActivity(intent)
                }
            }
            8 -> openConversation(argument as ConversationActive)
            9 -> openCalendarDetails(argument as BookedActivity)
            10 -> {
                // Going through Number accepts an Int or a Long; an argument of 1000 is stored as
                // 1000L under timeInMillis.
                val timeInMillis = (argument as Number).toLong()
                val intent = Intent(context, RegisterLogsInCalendarActivity::class.java)
                val bundle = bundleOf()
                bundle.putLong("timeInMillis", timeInMillis)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            11 -> {
                val arguments = argument as HealthTestArguments
                // Weighing history opens its own screen with no extras; every other health test
                // type goes to the generic test screen with the whole arguments object as a
                // parcelable.
                if (arguments.typeHealthTest == ProfileTabCustomizationType.WEIGING_HISTORY) {
                    startScreen(context, WeightHistoryActivity::class.java)
                } else {
                    val intent = Intent(context, HealthTestActivity::class.java)
                    val bundle = bundleOf()
                    bundle.putParcelable("healthTestArguments", arguments)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
            12 -> {
                // The cast only checks the argument type; its value does not change which screen
                // opens.
                argument as Boolean
                context.startActivity(Intent(context, RegisterWeightActivity::class.java))
            }
            13 -> openCalendarLog(argument as CalendarLogs)
            14 -> openExerciseDetails(argument as Exercise)
            15 -> invoke(argument as String)
            16 -> {
                val action = argument as WorkoutAction
                // CreateWorkout is compared by equality and the two preview actions by type; an
                // action matching none of them opens nothing.
                if (action == CreateWorkout) {
                    startScreen(context, CreateWorkoutActivity::class.java)
                } else if (action is PreviewWorkout) {
                    val intent = Intent(context, PreviewWorkoutTemplateActivity::class.java)
                    val bundle = bundleOf()
                    bundle.putParcelable("previewWorkoutData", action.data)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                } else if (action is PreviewProgram) {
                    val intent = Intent(context, PreviewProgramTemplateActivity::class.java)
                    val bundle = bundleOf()
                    bundle.putParcelable("previewProgramData", action.data)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
            // toInt keeps only the low 32 bits of a Long argument.
            17 -> openRoutine((argument as Number).toInt())
            18 -> invoke(argument as String)
            else -> registerDiModule(argument as Module)
        }
        // Only variant 0 returns a value; every other branch returns Unit.
        return Unit
    }

    fun invoke(value: String) {
        // From invoke(Any?) this runs only for variant 1, 15 or 18, so the else branch means 18
        // there; called directly with any other variant it also opens a program.
        when (variant) {
            1 -> openVirtualClass(value)
            15 -> openUrl(context, value)
            else -> openProgram(value)
        }
    }

    fun openCalendarDetails(logs: BookedActivity) {
        val intent = Intent(context, CalendarDetailsActivity::class.java).apply {
            putExtras(bundleOf().apply {
                // Booked activities are shown with log type 14.
                putInt("logType", 14)
                putParcelable("bookedActivity", logs)
            })
        }
        context.startActivity(intent)
    }

    /**
     * Workout type 13 and types 5 to 7 pass through as the log type, and any other type becomes 0;
     * for example 6 gives 6 and 9 gives 0.
     */
    fun openExerciseDetails(exercise: Exercise) {
        Intent(context, CalendarDetailsActivity::class.java).apply {
            putExtras(bundleOf().apply {
                putInt("logType", when (exercise.idTypeWorkout) {
                    13 -> 13
                    in 5..7 -> exercise.idTypeWorkout
                    else -> 0
                })
                putParcelable("exercise", exercise)
            })
            context.startActivity(this)
        }
    }

    /**
     * A log without a session opens nothing; the session travels as a parcelable next to the two
     * image URLs, which may be null.
     */
    fun openCalendarLog(logs: CalendarLogs) {
        logs.session?.let { session ->
            Intent(context, CalendarDetailsActivity::class.java).apply {
                putExtras(bundleOf().apply {
                    putInt("logType", CalendarLogsType.SESSIONS.id)
                    putParcelable("session", session)
                    putString("urlImage", logs.urlSession)
                    putString("urlImageBackground", logs.urlSessionBackground)
                })
                context.startActivity(this)
            }
        }
    }

    // Binds the context in the DI module; an application context is also bound as Context.
    fun registerDiModule(module: Module) {
        // Variant 19 casts context to Application inside the definition, so a context of another
        // type throws when that single is resolved; binds adds Context and Application as extra
        // lookup types for the same instance.
        when (variant) {
            19 -> module.single<Application> { context as Application } binds arrayOf(Context::class, Application::class)
            else -> module.single<Context> { context }
        }
    }

    /**
     * programId goes in as a String extra, so the receiving screen must read it as a String.
     */
    private fun openProgram(programId: String) {
        Intent(context, ProgramsActivity::class.java).apply {
            putExtra("programId", programId)
        }.let { context.startActivity(it) }
    }

    private fun openVirtualClass(idVideo: String) {
        Intent(context, VirtualClassesDetailsActivity::class.java).apply {
            putExtra("idVideoKey", idVideo)
            context.startActivity(this)
        }
    }

    /**
     * The routine id is stored as an Int extra under ROUTINE_KEY.
     */
    private fun openRoutine(routineId: Int) {
        Intent(context, RoutineActivity::class.java).apply {
            putExtra("ROUTINE_KEY", routineId)
            context.startActivity(this)
        }
    }

    /**
     * putExtra with an object compiles only through its Parcelable or Serializable overload, so
     * AccessToWorkout travels as one of those.
     */
    private fun openBookingWorkout(workout: AccessToWorkout) {
        Intent(context, BookingWorkoutActivity::class.java).apply {
            putExtra("accessToWorkout", workout)
            context.startActivity(this)
        }
    }

    /**
     * bundleOf with a null value still writes the staffcategory key, holding null.
     */
    private fun openConversation(active: ConversationActive) {
        Intent(context, ConversationActivity::class.java).apply {
            putExtras(bundleOf("conversation" to active, "staffcategory" to null))
            context.startActivity(this)
        }
    }

    // Opens the external loyalty app, falling back to its store page.
    private fun openLoyaltyApp(app: LoyaltyInfoApp) {
        try {
            val deepLink = StringBuilder()
                .append("loyaltyapp://")
                .append("parameters?")
                .append("authentication_token=${app.token}&")
                .append("api_key=${app.apiKey}")
                .toString()

            // The link goes only to the partner's own app, so no other app of the scheme reads it.
            Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).apply {
                // The browsable category and the explicit package narrow resolution; if that
                // package is missing or has no matching activity, startActivity throws and the
                // catch below takes over.
                addCategory(Intent.CATEGORY_BROWSABLE)
                setPackage(app.packageAndroid)
                context.startActivity(this)
            }
        } catch (e: Exception) {
            // Any Exception from the deep link reaches this first fallback, not only a missing
            // activity, and it opens the store app by the market scheme.
            try {
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${app.packageAndroid}")).apply {
                    context.startActivity(this)
                }
            } catch (e2: ActivityNotFoundException) {
                // The web store page opens only when nothing handles the market scheme; if this
                // also fails, or the market launch throws another exception type, the exception
                // leaves this method.
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${app.packageAndroid}")).apply {
                    context.startActivity(this)
                }
            }
        }
    }
}
