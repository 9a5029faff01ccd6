/*
 * Renders the navigation destination chosen by a fixed integer id, as a function object that a
 * navigation graph calls with a back stack entry. Each instance holds the NavHostController and a
 * viewTag function. When invoked, it switches on id and reads that destination's arguments from
 * the entry's bundle through BundleUtils.getTyped. It then hands them, along with callback objects
 * built from the controller, to one screen function. Missing bundles or keys fall back to null,
 * zero, empty strings or a default exercise state; destination 15 instead draws nothing.
 */
package app.navigation.routes

import app.actions.ActionCallback
import app.actions.RegisterCallback
import app.bundle.BundleUtils
import ui.util.ChatUtils
import androidx.compose.runtime.Composer
import app.handlers.ScreenCallback
import app.lists.Lists
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.RouteAction
import app.navigation.callbacks.RouteCallback
import app.navigation.clicks.ClickHandler
import app.register.RegisterData
import app.rewards.RewardScreens
import app.screens.ScreenHelper
import workout.model.ExerciseState
import app.workout.navigation.NavigationOptionsLambda
import app.workout.navigation.NotificationHolder
import app.workout.navigation.WorkoutMapper
import app.workout.sections.MapSection
import app.workout.ui.WorkoutTemplateData
import com.zalnerix.common.entities.api.BasicValue
import com.zalnerix.common.entities.api.workout.programs.ProgramItemDetailsDto
import com.zalnerix.common.entities.uimodel.rewards.ReferralData
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData
import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlin.jvm.internal.Lambda

/**
 * Implements the three-argument function type, so an instance can be passed where a content lambda
 * taking entry, composer and flags is expected. Because id is a val set at construction, one
 * instance always shows the same destination.
 */
class RouteBuilder(val viewTag: () -> Unit, val controller: NavHostController, val id: Int) : Lambda<Unit>(3), (NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * Takes the same three values in a different order and delegates to the primary constructor,
     * so both constructors yield an equivalent object.
     */
    constructor(controller: NavHostController, viewTag: () -> Unit, id: Int) : this(viewTag, controller, id)

    /**
     * The incoming flags integer is dropped: content receives only the entry and the composer, and
     * each branch passes its own fixed flag words to its screen.
     */
    override fun invoke(entry: NavBackStackEntry, composer: Composer, flags: Int) {
        content(entry, composer)
    }

    // Shows the screen of the destination selected by id, reading its arguments from the back stack entry.
    fun content(entry: NavBackStackEntry, composer: Composer) {
        // Declared once for the whole when so that several branches share them. navEntryBV2 is
        // overwritten between the idExercise and titleExercise reads in branches 17, 19, 21 and
        // the else branch.
        var navEntryD: RegisterData? = null
        var navEntryBV2: BasicValue? = null
        // Ids 0 to 22 each select one destination. Any other value, including a negative one,
        // reaches the else branch, which behaves like branches 17, 19 and 21 but passes
        // RouteCallback tag 23.
        when (this.id) {
            0 -> {
                // Destinations 0 to 6, 8, 12 and 14 read nothing from the entry. They differ only
                // in the screen called and the callback object and tag built from the controller.
                NotificationHolder.routeScreen(this.viewTag, RouteAction(this.controller, 1), null, composer, 0, 4)
                return
            }
            1 -> {
                NotificationHolder.actionRouteScreen(this.viewTag, RouteAction(this.controller, 3), null, composer, 0, 4)
                return
            }
            2 -> {
                actionScreen(this.viewTag, ActionCallback(this.controller, 7), null, composer, 0, 4)
                return
            }
            3 -> {
                RewardScreens.rewardActionScreen(this.viewTag, ActionCallback(this.controller, 9), null, composer, 0, 4)
                return
            }
            4 -> {
                val pushActivityForResultLauncher = RouteAction(this.controller, 5)
                var callbackBackAction = true
                // The back-action flag is fixed to true here; no entry argument can change it.
                launcherScreen(this.viewTag, callbackBackAction, pushActivityForResultLauncher, null, composer, 0x0030, 0x00000008)
                return
            }
            5 -> {
                val clickHandler = ActionCallback(this.controller, 13)
                ScreenHelper.showScreen(this.viewTag, clickHandler, composer, 0)
                return
            }
            6 -> {
                val clickHandler = ClickHandler(this.controller, 1)
                clickScreen(this.viewTag, clickHandler, null, composer, 0, 4)
                return
            }
            7 -> {
                val entryBundle = entry.arguments
                // With no arguments bundle, navEntryD stays null and registerScreen receives a
                // null register payload.
                if (entryBundle != null) {
                    navEntryD = BundleUtils.getTyped(entryBundle, "dataToRegister", RegisterData::class.java)
                }
                val registerCallback = RegisterCallback(this.controller, 2)
                val value = RegisterData.`$stable`
                // The stability value of the register data type is passed as the flags word here.
                registerScreen(navEntryD, this.viewTag, registerCallback, null, composer, value, 8)
                return
            }
            8 -> {
                // The chat screen gets two callbacks: a RouteCallback that also carries viewTag,
                // and a ClickHandler tagged 2.
                ChatUtils.chatScreen(null, RouteCallback(this.controller, this.viewTag, 1), ClickHandler(this.controller, 2), composer, 0, 1)
                return
            }
            9 -> {
                val entryBundle2 = entry.arguments
                var product: RewardRedeemProduct? = null
                if (entryBundle2 != null) {
                    product = BundleUtils.getTyped(entryBundle2, "rewardProduct", RewardRedeemProduct::class.java)
                }
                // Points default to 0 when the bundle is absent and, following Bundle.getInt, also
                // when the currentPoints key is missing.
                val navEntryI = if (entryBundle2 != null) {
                    entryBundle2.getInt("currentPoints")
                } else {
                    0
                }
                val redeemCallback = RouteCallback(this.controller, this.viewTag, 2)
                val value2 = RewardRedeemProduct.`$stable`
                // The stability value is moved three bits up before being passed, so a stability
                // of 1 becomes 8. The product handed to the screen can still be null here.
                redeemProductScreen(navEntryI, product, null, redeemCallback, composer, value2 shl 3, 4)
                return
            }
            10 -> {
                val ambassadorCallback = RouteCallback(this.controller, this.viewTag, 3)
                var urlAmbassador: String? = null
                val entryBundle3 = entry.arguments
                if (entryBundle3 != null) {
                    navEntryBV2 = BundleUtils.getTyped(entryBundle3, "urlAmbassador", BasicValue::class.java)
                    if (navEntryBV2 != null) {
                        urlAmbassador = navEntryBV2.value
                    }
                }
                // The URL ends up empty when the bundle, the urlAmbassador key or its value is
                // missing, so ambassadorScreen never receives null for it.
                var string = ""
                if (urlAmbassador != null) {
                    string = urlAmbassador
                }
                // A RouteAction tagged 8 is passed as a second callback alongside the
                // RouteCallback tagged 3.
                ambassadorScreen(ambassadorCallback, string, null, RouteAction(this.controller, 8), composer, 0, 4)
                return
            }
            11 -> {
                val referralCallback = RouteCallback(this.controller, this.viewTag, 4)
                var referralData: ReferralData? = null
                val entryParser = entry.arguments
                if (entryParser != null) {
                    referralData = BundleUtils.getTyped(entryParser, "referralData", ReferralData::class.java)
                }
                // referralData stays null without a bundle or key, and its stability value is
                // shifted three bits as in branch 9.
                ChatUtils.referralScreen(referralCallback, referralData, composer, ReferralData.`$stable` shl 3)
                return
            }
            12 -> {
                Lists.listScreen(null, RouteCallback(this.controller, this.viewTag, 5), composer, 0, 1)
                return
            }
            13 -> {
                var redeemViewData: RedeemViewData? = null
                val entryParser2 = entry.arguments
                if (entryParser2 != null) {
                    redeemViewData = BundleUtils.getTyped(entryParser2, "redeemViewData", RedeemViewData::class.java)
                }
                // redeemViewData may be null here. Its stability value goes in as the flags word
                // unshifted, unlike branches 9 and 11.
                RewardScreens.redeemScreen(redeemViewData, null, RouteCallback(this.controller, this.viewTag, 6), composer, RedeemViewData.`$stable`, 2)
                return
            }
            14 -> {
                val c_parser = ScreenCallback(this.controller, this.viewTag, 1)
                backScreen(null, c_parser, composer, 0, 1)
                return
            }
            15 -> {
                val routesArr = entry.arguments
                var routeArr: WorkoutTemplateData? = null
                if (routesArr != null) {
                    routeArr = BundleUtils.getTyped(routesArr, "workoutTemplateData", WorkoutTemplateData::class.java)
                }
                // Without workoutTemplateData this branch returns without calling any screen, so
                // the destination shows nothing.
                if (routeArr != null) {
                    val c_parser = RouteCallback(this.controller, this.viewTag, 10)
                    val value4 = ClickHandler(this.controller, 6)
                    // Workout id, routine label, routine day and session id are all taken from the
                    // one decoded template object.
                    val value5 = routeArr.workoutId
                    val value2 = routeArr.routineLabel
                    val value6 = routeArr.routineDay
                    MapSection.workoutTemplateScreen(c_parser, value5, value2, value6, routeArr.sessionId, null, NavigationOptionsLambda.IGNORE_TEXT, value4, composer, 1572864, 32)
                }
                return
            }
            16 -> {
                val entryBundle4 = entry.arguments
                var exerciseItem: WorkoutExerciseItem? = null
                if (entryBundle4 != null) {
                    exerciseItem = BundleUtils.getTyped(entryBundle4, "exercise", WorkoutExerciseItem::class.java)
                }
                // A missing exercise argument is replaced by a state built from a default
                // WorkoutExerciseItem, so exerciseScreen always gets a non-null state.
                val toPrintSummary = if (exerciseItem != null) {
                    WorkoutMapper.toExerciseState(exerciseItem)
                } else {
                    ExerciseState(WorkoutExerciseItem())
                }
                val logFile = RouteCallback(this.controller, this.viewTag, 11)
                val dataType = ClickHandler(this.controller, 7)
                val parserMap = ""
                val value7 = NavigationOptionsLambda.IGNORE_OTHER_TEXT
                exerciseScreen(logFile, dataType, parserMap, toPrintSummary, null, value7, composer, 201088, 16)
                return
            }
            17 -> {
                val workoutListBundle = entry.arguments
                if (workoutListBundle != null) {
                    navEntryBV2 = BundleUtils.getTyped(workoutListBundle, "idExercise", BasicValue::class.java)
                }
                var workoutListBV = ""
                // Branches 17, 19, 21 and the else branch read idExercise and titleExercise the
                // same way and differ only in the RouteCallback tag: 12, 16, 21 and 23. For
                // example, a bundle whose idExercise value is 42 and which has no titleExercise
                // key yields id 42 and an empty title.
                val exerciseId = navEntryBV2?.value
                if (exerciseId != null) {
                    workoutListBV = exerciseId
                }
                navEntryBV2 = null
                var params = ""
                if (workoutListBundle != null) {
                    // The title lookup runs only when a bundle exists and reassigns the shared
                    // local itself, so the title never comes from the idExercise value.
                    navEntryBV2 = BundleUtils.getTyped(workoutListBundle, "titleExercise", BasicValue::class.java)
                    val exerciseTitle = navEntryBV2?.value
                    if (exerciseTitle != null) {
                        params = exerciseTitle
                    }
                }
                val paramsSearch = RouteCallback(this.controller, this.viewTag, 12)
                exerciseSearchScreen(workoutListBV, params, null, paramsSearch, composer, 0, 4)
                return
            }
            18 -> {
                val workoutSummaryMap = entry.arguments
                var programItemDetail: ProgramItemDetailsDto? = null
                if (workoutSummaryMap != null) {
                    programItemDetail = BundleUtils.getTyped(workoutSummaryMap, "programItemDetail", ProgramItemDetailsDto::class.java)
                }
                val extraddTime = RouteCallback(this.controller, this.viewTag, 13)
                // Branches 18 and 20 show the same program item detail screen with a possibly null
                // ProgramItemDetailsDto. Only the RouteCallback tag differs: 13 here and 19 in
                // branch 20.
                NotificationHolder.programItemDetailScreen(programItemDetail, null, extraddTime, composer, ProgramItemDetailsDto.`$stable`, 2)
                return
            }
            19 -> {
                val workoutDaysCharges = entry.arguments
                if (workoutDaysCharges != null) {
                    navEntryBV2 = BundleUtils.getTyped(workoutDaysCharges, "idExercise", BasicValue::class.java)
                }
                var id = ""
                val exerciseId = navEntryBV2?.value
                if (exerciseId != null) {
                    id = exerciseId
                }
                navEntryBV2 = null
                var title = ""
                if (workoutDaysCharges != null) {
                    navEntryBV2 = BundleUtils.getTyped(workoutDaysCharges, "titleExercise", BasicValue::class.java)
                    val exerciseTitle = navEntryBV2?.value
                    if (exerciseTitle != null) {
                        title = exerciseTitle
                    }
                }
                exerciseSearchScreen(id, title, null, RouteCallback(this.controller, this.viewTag, 16), composer, 0, 4)
                return
            }
            20 -> {
                val workoutList = entry.arguments
                var programItemDetail: ProgramItemDetailsDto? = null
                if (workoutList != null) {
                    programItemDetail = BundleUtils.getTyped(workoutList, "programItemDetail", ProgramItemDetailsDto::class.java)
                }
                val numDaysLabel = RouteCallback(this.controller, this.viewTag, 19)
                NotificationHolder.programItemDetailScreen(programItemDetail, null, numDaysLabel, composer, ProgramItemDetailsDto.`$stable`, 2)
                return
            }
            21 -> {
                val workoutIdValue = entry.arguments
                if (workoutIdValue != null) {
                    navEntryBV2 = BundleUtils.getTyped(workoutIdValue, "idExercise", BasicValue::class.java)
                }
                var path = ""
                val exerciseId = navEntryBV2?.value
                if (exerciseId != null) {
                    path = exerciseId
                }
                navEntryBV2 = null
                var offline = ""
                if (workoutIdValue != null) {
                    val checkTrans = "titleExercise"
                    navEntryBV2 = BundleUtils.getTyped(workoutIdValue, checkTrans, BasicValue::class.java)
                    val exerciseTitle = navEntryBV2?.value
                    if (exerciseTitle != null) {
                        offline = exerciseTitle
                    }
                }
                val chapterNameCheck = RouteCallback(this.controller, this.viewTag, 21)
                exerciseSearchScreen(path, offline, null, chapterNameCheck, composer, 0, 4)
                return
            }
            22 -> {
                val receiverJson = RouteCallback(this.controller, this.viewTag, 22)
                val receiverUrl = entry.arguments
                var validatedItem: WorkoutExerciseItem? = null
                if (receiverUrl != null) {
                    validatedItem = BundleUtils.getTyped(receiverUrl, "exerciseValidated", WorkoutExerciseItem::class.java)
                }
                // As in branch 16, a missing exerciseValidated argument falls back to a default
                // exercise state rather than null.
                val exerciseState = if (validatedItem != null) {
                    WorkoutMapper.toExerciseState(validatedItem)
                } else {
                    ExerciseState(WorkoutExerciseItem())
                }
                val validatedClickHandler = ClickHandler(this.controller, 13)
                MapSection.exerciseValidatedScreen(receiverJson, exerciseState, null, validatedClickHandler, composer, 64, 4)
                return
            }
            else -> {
                val logoArr = entry.arguments
                if (logoArr != null) {
                    navEntryBV2 = BundleUtils.getTyped(logoArr, "idExercise", BasicValue::class.java)
                }
                var id = ""
                val exerciseId = navEntryBV2?.value
                if (exerciseId != null) {
                    id = exerciseId
                }
                navEntryBV2 = null
                var title = ""
                if (logoArr != null) {
                    val valueLogoIn = "titleExercise"
                    navEntryBV2 = BundleUtils.getTyped(logoArr, valueLogoIn, BasicValue::class.java)
                    val exerciseTitle = navEntryBV2?.value
                    if (exerciseTitle != null) {
                        title = exerciseTitle
                    }
                }
                val exerciseCallback = RouteCallback(this.controller, this.viewTag, 23)
                exerciseSearchScreen(id, title, null, exerciseCallback, composer, 0, 4)
                return
            }
        }
    }
}
