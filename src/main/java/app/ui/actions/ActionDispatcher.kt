/*
 * Routes UI callbacks from many screens through one function object, so a single class can stand
 * in for many lambdas. The integer kind picks the branch, and the two stored values supply the
 * receivers and data that branch needs: view models, contexts, state holders, launchers or further
 * callbacks. invoke(Any?) is the entry point. It handles some kinds directly and passes others on
 * to the typed helpers for text, disposable effects, picked image URIs, lifecycle events and
 * toggles. Each helper switches on the same kind again, so the kind given at construction must
 * match the argument type the caller later passes. Most branches return Unit; kind 20 returns
 * true, and kinds 1 and 16 return a DisposableEffectResult.
 */
package app.ui.actions

import app.training.ElementSelectionHolder
import app.workout.ui.ScreenHelpers
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import callbacks.EffectCallback
import centeractions.CenterAction
import centeractions.CreateWorkout
import centeractions.OpenBooking
import centeractions.OpenChat
import centeractions.OpenDiet
import centeractions.OpenFaceRecognition
import centeractions.OpenIcebreaker
import centeractions.OpenInductionAssistant
import centeractions.OpenManualWeightRegister
import centeractions.OpenNotifications
import centeractions.OpenProfile
import centeractions.OpenProgram
import centeractions.OpenQuestionnaires
import centeractions.OpenRequestedReward
import centeractions.OpenRewards
import centeractions.OpenRewardsSection
import centeractions.OpenScheduledVideoCall
import centeractions.OpenSelfAssignedWorkouts
import centeractions.OpenServiceDetails
import centeractions.OpenServices
import centeractions.OpenShop
import centeractions.OpenTraining
import centeractions.OpenTrainingSession
import centeractions.OpenVirtualClasses
import centeractions.OpenWebPage
import centeractions.OpenWeightRegister
import centeractions.OpenWorkout
import centeractions.ScrollToContact
import centeractions.ShowAccessDialog
import centerhome.CenterHomeViewModel
import centerhome.PollViewModel
import centerhome.StaffViewModel
import centersearch.CenterSearchState
import centersearch.CenterSearchViewModel
import centersearch.PhoneCodeViewModel
import centertab.CenterTabViewModel
import chathome.ChatAction
import chathome.ChatRoute
import chathome.JoinVideoCallAction
import chathome.NavigateAction
import chathome.OpenConversationAction
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.zalnerix.booking.ui.activities.BookingActivity
import com.zalnerix.chat.ui.activities.ConversationActivity
import com.zalnerix.chat.ui.activities.ScheduledVideoCallActivity
import com.zalnerix.chat.ui.activities.VideoCallActivity
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.CentersDataList
import com.zalnerix.common.entities.api.booking.Staff
import com.zalnerix.common.entities.api.polls.Answer
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.training.addreplace.Activity as TrainingActivityItem
import com.zalnerix.common.entities.uimodel.customapp.CenterTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantConfigData
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutDestination
import com.zalnerix.common.ui.activities.WebViewActivity
import com.zalnerix.diet.ui.activities.DietActivity
import com.zalnerix.facerecognition.ui.activities.FaceRecognitionActivity
import com.zalnerix.health.ui.activities.ManualRegisterWeightActivity
import com.zalnerix.health.ui.activities.RegisterWeightActivity
import com.zalnerix.icebreaker.activities.InitIcebreakerActivity
import com.zalnerix.inductionassistant.ui.activities.InductionAssistantActivity
import com.zalnerix.notifications.activity.NotificationHistoryActivity
import com.zalnerix.questionnaires.ui.activities.QuestionnairesActivity
import com.zalnerix.rewards.activities.RewardsActivity
import com.zalnerix.rewards.activities.RewardsRequestedActivity
import com.zalnerix.services.ui.activities.NavDetailsServicesActivity
import com.zalnerix.services.ui.activities.ServicesActivity
import com.zalnerix.training.trainingsession.activity.TrainingActivity
import com.zalnerix.virtualclasses.ui.activity.VirtualClassesActivity
import com.zalnerix.workout.activities.CreateWorkoutActivity
import com.zalnerix.workout.activities.ProgramsActivity
import com.zalnerix.workout.activities.SeeWorkoutActivity
import com.zalnerix.workout.activities.SelfAssignedWorkoutListActivity
import content.ContentViewModel
import core.AccessMethod
import core.CountryInfo
import core.ErrorReporter
import crop.CropRequest
import crop.CropShape
import editor.FilterViewModel
import editor.ImagePickerViewModel
import editor.KeywordViewModel
import editor.TextQueryViewModel
import effects.DisposeHandler
import effects.ProgressAnimator
import hostnav.HostRoute
import hostnav.HostScreen
import hostui.HostViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listscreen.ListEntry
import listscreen.ListFooter
import listscreen.ListHeader
import listui.ListController
import listui.ListUiState
import menu.MenuOption
import navigation.ScreenLauncher
import phonecode.PhonePrefixViewModel
import photo.PhotoViewModel
import profile.ProfileEvent
import profile.ProfileViewModel
import rewardsnav.RewardsDestination
import shopui.ShopProductBinding
import shopui.ShopProductCell

/**
 * One-argument function object shared by several screens' callbacks. [kind] selects the
 * behaviour; [firstArg] and [secondArg] hold the values each callback works with.
 */
@Suppress("UNCHECKED_CAST")
class ActionDispatcher(val firstArg: Any?, val kind: Int, val secondArg: Any?) : (Any?) -> Any? {

    /**
     * Builds a kind 13 dispatcher for access-method choices. The view model is stored first and
     * the callback second, the reverse of the parameter order here, because branch 13 casts them
     * in that order.
     */
    constructor(onAction: (Any?) -> Any?, viewModel: CenterHomeViewModel) : this(viewModel, 13, onAction)

    /**
     * Each kind expects its own type for p1 and for both stored values. A mismatch fails with
     * ClassCastException when invoked, not when the object is built. Any kind not listed, for
     * example above 28, goes through the Boolean toggle path and ends in its
     * ElementSelectionHolder branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Only a DIET section is handled here, by opening the diet screen through the view model.
        // Every other section type is passed unchanged to the stored callback.
        0 -> {
            val section = p1 as CenterTabSection
            if (section.sectionType == CenterTabCustomizationType.DIET) {
                val viewModel = firstArg as CenterTabViewModel
                // openDiet runs in the view model's scope, so this call returns at once and the
                // work continues for as long as that scope is alive.
                viewModel.viewModelScope.launch { viewModel.openDiet() }
            } else {
                (secondArg as (Any?) -> Any?).invoke(section)
            }
            // Explicit Unit so this branch yields the same result type as the other callback-style
            // branches.
            Unit
        }
        // Kinds 1 and 16 both hand their scope to createDisposableEffect, which then picks the
        // handler by kind.
        1 -> createDisposableEffect(p1 as DisposableEffectScope)
        2 -> {
            // Takes the index from any Number and passes it to the stored two-argument callback
            // together with the list element at that index. For example, 2 passes (2, list[2]). An
            // index outside the list throws before the callback runs.
            val index = (p1 as Number).toInt()
            (firstArg as (Int, Any?) -> Any?).invoke(index, (secondArg as List<Any?>)[index])
        }
        3 -> {
            onImageUriPicked(p1 as Uri?)
            Unit
        }
        // These kinds carry a String. The cast picks the String overload of invoke, and that
        // overload switches on the kind again; kind 15 reaches its staff-selection fallback.
        4, 5, 6, 9, 11, 15 -> {
            invoke(p1 as String)
            Unit
        }
        7 -> {
            // Navigation uses the stored NavHostController, while both activity launches take
            // their Context from secondArg. Chat actions of any other type are ignored.
            when (val action = p1 as ChatAction) {
                is NavigateAction -> (firstArg as NavHostController).navigate(ChatRoute.details.route)
                is JoinVideoCallAction -> {
                    val context = secondArg as Context
                    val intent = Intent(context, VideoCallActivity::class.java)
                    // Marks the call as one-to-one and passes the room id and token the video call
                    // screen needs.
                    intent.putExtra("isOneToOne", true)
                    intent.putExtra("roomId", action.roomId)
                    intent.putExtra("roomToken", action.roomToken)
                    context.startActivity(intent)
                }
                is OpenConversationAction -> {
                    val context = secondArg as Context
                    val intent = Intent(context, ConversationActivity::class.java)
                    // The staff category key is put in the bundle with a null value, together with
                    // the conversation.
                    intent.putExtras(bundleOf("conversation" to action.conversation, "staffcategory" to null))
                    context.startActivity(intent)
                }
                else -> {}
            }
            Unit
        }
        8 -> {
            // The stored state is written only when the resolved icon differs from its current
            // value, so repeated calls with the same option leave the state untouched.
            val selectedIcon = secondArg as MutableState<Any?>
            val option = firstArg as MenuOption
            // Falls back to the default drawable when the option has no icon
            if (selectedIcon.value != (option.iconRes ?: 2131231304)) {
                selectedIcon.value = option.iconRes ?: 2131231304
            }
            Unit
        }
        // These kinds carry a Boolean and are handled in onToggleChanged, which branches on the
        // kind again.
        10, 18, 24 -> {
            onToggleChanged(p1 as Boolean)
            Unit
        }
        12 -> {
            // The target comes from any Number as a Float. The animation runs in the stored
            // coroutine scope, so this branch returns before the animation ends.
            val target = (p1 as Number).toFloat()
            val animator = secondArg as ProgressAnimator
            (firstArg as CoroutineScope).launch { animator.animateTo(target) }
            Unit
        }
        13 -> {
            // Face recognition is passed as an OpenFaceRecognition action to the stored callback.
            // Every other method is saved by its ordinal, so reordering the AccessMethod constants
            // changes what earlier saved values mean.
            val action = p1 as AccessMethod
            when (action) {
                AccessMethod.FACE_RECOGNITION -> (secondArg as (Any?) -> Any?).invoke(OpenFaceRecognition)
                else -> {
                    val viewModel = firstArg as CenterHomeViewModel
                    val preference = viewModel.settings.accessMethod
                    // apply() writes the preference in the background, and refreshAccess is called
                    // right after the in-memory edit is committed.
                    preference.prefs.edit().putInt(preference.key, action.ordinal).apply()
                    viewModel.refreshAccess()
                }
            }
            Unit
        }
        14, 19, 22 -> {
            // Kinds 14, 19 and 22 all go through onLifecycleEvent; 22 reaches its phone-prefix
            // fallback.
            onLifecycleEvent(p1 as Lifecycle.Event)
            Unit
        }
        // Kind 16 reaches the fallback branch of createDisposableEffect, which expects a
        // StaffViewModel and a MutableState.
        16 -> createDisposableEffect(p1 as DisposableEffectScope)
        17 -> {
            // For this kind firstArg must be a Context for every action. secondArg must be a
            // CenterHomeViewModel only for the web-page and reward actions. Unknown actions fall
            // through to a no-op.
            when (val action = p1 as CenterAction) {
                is ShowAccessDialog -> showAccessDialog(firstArg as Context, false)
                is OpenIcebreaker -> ScreenLauncher.start(firstArg as Context, InitIcebreakerActivity::class.java)
                is OpenWebPage -> {
                    val context = firstArg as Context
                    val intent = Intent(context, WebViewActivity::class.java)
                    val viewModel = secondArg as CenterHomeViewModel
                    intent.putExtra("URL_CUSTOM", action.url)
                    intent.putExtra("CUSTOM_COLOR", viewModel.appCustomization.colors.getMainColor())
                    context.startActivity(intent)
                }
                is OpenRewardsSection -> {
                    // All three reward actions check the same access rule first; without access
                    // they show the dialog instead of opening a screen.
                    if ((secondArg as CenterHomeViewModel).hasRewardsAccess()) {
                        val context = firstArg as Context
                        val intent = Intent(context, RewardsActivity::class.java)
                        intent.putExtra("specificNavigation", RewardsDestination.section.route)
                        context.startActivity(intent)
                    } else {
                        showAccessDialog(firstArg as Context, true)
                    }
                }
                is OpenRewards -> {
                    if ((secondArg as CenterHomeViewModel).hasRewardsAccess()) {
                        val context = firstArg as Context
                        val intent = Intent(context, RewardsActivity::class.java)
                        // An empty navigation value is sent instead of a route, unlike the section
                        // action above, which names a specific route.
                        intent.putExtra("specificNavigation", "")
                        context.startActivity(intent)
                    } else {
                        showAccessDialog(firstArg as Context, true)
                    }
                }
                is OpenRequestedReward -> {
                    if ((secondArg as CenterHomeViewModel).hasRewardsAccess()) {
                        val context = firstArg as Context
                        val intent = Intent(context, RewardsRequestedActivity::class.java)
                        intent.putExtra("rewardRequestedNavKey", action.rewardKey)
                        context.startActivity(intent)
                    } else {
                        showAccessDialog(firstArg as Context, true)
                    }
                }
                is OpenInductionAssistant -> {
                    val context = firstArg as Context
                    val intent = Intent(context, InductionAssistantActivity::class.java)
                    intent.putExtra("inductionConfigData", InductionAssistantConfigData())
                    context.startActivity(intent)
                }
                is CreateWorkout -> ScreenLauncher.start(firstArg as Context, CreateWorkoutActivity::class.java)
                is OpenWorkout -> {
                    val context = firstArg as Context
                    val intent = Intent(context, SeeWorkoutActivity::class.java)
                    intent.putExtra("workoutId", action.workoutId)
                    intent.putExtra("destination", WorkoutDestination.WORKOUT_ASSIGNED.id)
                    context.startActivity(intent)
                }
                is OpenTraining -> ScreenLauncher.start(firstArg as Context, TrainingActivity::class.java)
                is OpenProgram -> {
                    val context = firstArg as Context
                    val intent = Intent(context, ProgramsActivity::class.java)
                    intent.putExtra("programId", action.programId)
                    context.startActivity(intent)
                }
                is OpenManualWeightRegister ->
                    ScreenLauncher.start(firstArg as Context, ManualRegisterWeightActivity::class.java)
                is OpenWeightRegister -> ScreenLauncher.start(firstArg as Context, RegisterWeightActivity::class.java)
                is OpenBooking -> {
                    val context = firstArg as Context
                    val intent = Intent(context, BookingActivity::class.java)
                    intent.putExtra("bookingActionData", action.bookingActionData)
                    context.startActivity(intent)
                }
                is OpenServices -> ScreenLauncher.start(firstArg as Context, ServicesActivity::class.java)
                is OpenServiceDetails -> {
                    val context = firstArg as Context
                    val intent = Intent(context, NavDetailsServicesActivity::class.java)
                    intent.putExtra("bookingAction", action.bookingAction)
                    context.startActivity(intent)
                }
                is OpenFaceRecognition -> ScreenLauncher.start(firstArg as Context, FaceRecognitionActivity::class.java)
                is OpenVirtualClasses -> ScreenLauncher.start(firstArg as Context, VirtualClassesActivity::class.java)
                is OpenChat -> (firstArg as Context).sendBroadcast(Intent("com.Intelinova.TgApp.NAV_TO_CHAT"))
                is OpenTrainingSession -> ScreenLauncher.start(firstArg as Context, TrainingActivity::class.java)
                is OpenSelfAssignedWorkouts ->
                    ScreenLauncher.start(firstArg as Context, SelfAssignedWorkoutListActivity::class.java)
                is OpenProfile -> (firstArg as Context).sendBroadcast(Intent("com.Intelinova.TgApp.NAV_TO_PROFILE"))
                is OpenQuestionnaires -> ScreenLauncher.start(firstArg as Context, QuestionnairesActivity::class.java)
                is OpenShop -> (firstArg as Context).sendBroadcast(Intent("com.Intelinova.TgApp.NAV_TO_SHOP"))
                is OpenNotifications -> {
                    val context = firstArg as Context
                    val intent = Intent(context, NotificationHistoryActivity::class.java)
                    val bundle = Bundle()
                    // The notification history screen receives -1 as its push id and a null
                    // message.
                    bundle.putInt("idPush", -1)
                    bundle.putString("message", null)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
                is OpenDiet -> {
                    val context = firstArg as Context
                    val intent = Intent(context, DietActivity::class.java)
                    val bundle = Bundle()
                    // The diet day is passed as a Parcelable extra, so its type must be Parcelable
                    // for the intent to carry it.
                    bundle.putParcelable("dietDay", action.dietDay)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
                is ScrollToContact ->
                    (firstArg as Context).sendBroadcast(Intent("com.Intelinova.TgApp.SCROLL_TO_CONTACT"))
                is OpenScheduledVideoCall -> {
                    val context = firstArg as Context
                    val intent = Intent(context, ScheduledVideoCallActivity::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable("bookingAction", action.bookingAction)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
                else -> {}
            }
            Unit
        }
        20 -> {
            // Only a transition to Hidden clears the sheet content, and only when something is
            // set. Other states leave the content unchanged.
            val modalState = p1 as ModalBottomSheetValue
            if (modalState == ModalBottomSheetValue.Hidden) {
                val sheetContent = secondArg as MutableState<Any?>
                // The content is cleared inside the stored coroutine scope, not inline, so the
                // reset happens after this callback has returned.
                if (sheetContent.value != null) {
                    (firstArg as CoroutineScope).launch { sheetContent.value = null }
                }
            }
            // Returns true for every state, whether or not the content was cleared.
            true
        }
        21 -> {
            // The stored flag is set to false before the selected code is handed to the view
            // model. The selection itself runs asynchronously in the view model's scope.
            val code = p1 as CountryPhoneCode
            (secondArg as MutableState<Any?>).value = false
            val viewModel = firstArg as PhonePrefixViewModel
            viewModel.viewModelScope.launch { viewModel.selectCountryCode(code) }
            Unit
        }
        23 -> {
            onImageUriPicked(p1 as Uri?)
            Unit
        }
        25 -> {
            // Registers the host screen under the start route on the given graph builder. The view
            // model and back callback are captured now and reused every time the destination is
            // composed.
            val host = p1 as NavGraphBuilder
            val route = HostRoute.start.route
            val viewModel = firstArg as HostViewModel
            // The back callback is cast to a no-argument function, not to the one-argument form
            // used by other kinds.
            val onBack = secondArg as () -> Any?
            host.composable(route) { HostScreen(viewModel, onBack) }
            Unit
        }
        26 -> {
            val list = p1 as LazyListScope
            // Items are added in a fixed order: one header, one entry per list item, then one
            // footer.
            list.item { ListHeader() }
            // The state is read once while the list scope is being built, so each rebuild uses the
            // items current at that moment.
            val entries = (firstArg as State<ListUiState>).value.items
            val controller = secondArg as ListController
            list.items(entries) { entry -> ListEntry(entry, controller) }
            list.item { ListFooter() }
            Unit
        }
        27 -> {
            val binding = p1 as ShopProductBinding
            val product = firstArg as Product
            // The image URL may be null when the product has no default image. The error request
            // also loads null, so a failed load ends in the error load, not in a retry of the URL.
            val imageUrl = product.urlDefaultImage?.url
            val image: ShapeableImageView = binding.ivShopProductImage
            Glide.with(image).load(imageUrl).error(Glide.with(image).load(null as String?))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(image)
            // A missing price or discount price shows an empty string instead of the text "null".
            binding.tvPrice.text = product.priceProduct?.price?.toString().orEmpty()
            binding.tvPriceBeforeDiscount.text = product.priceProduct?.priceBeforeDiscount?.toString().orEmpty()
            binding.tvName.text = product.name
            // The click listener captures this product, so a recycled binding that is bound again
            // gets a new listener for its new product.
            val onProductClick = secondArg as (Any?) -> Any?
            binding.root.setOnClickListener { onProductClick(product) }
            Unit
        }
        28 -> {
            val grid = p1 as LazyGridScope
            val products = firstArg as ArrayList<Any?>
            // One grid cell per product, each sharing the same click callback.
            val onProductClick = secondArg as (Any?) -> Any?
            grid.items(products) { product -> ShopProductCell(product, onProductClick) }
            Unit
        }
        else -> {
            // Any kind without its own branch above is treated as a toggle; the existing note
            // describes where it ends.
            onToggleChanged(p1 as Boolean)
            Unit
        }
    }

    /**
     * Text handler for kinds 4, 5, 6, 9, 11 and 15. Kind 15 falls to the else branch, which
     * selects the stored Staff by its id and ignores the text.
     */
    fun invoke(text: String) {
        when (kind) {
            // Search kinds 4, 5, 6 and 11 first write the raw text into the stored state and only
            // then start the search. The field therefore shows the typed text even before results
            // arrive.
            4 -> {
                (secondArg as MutableState<Any?>).value = text
                val viewModel = firstArg as TextQueryViewModel
                viewModel.viewModelScope.launch { viewModel.search(text) }
            }
            5 -> {
                (secondArg as MutableState<Any?>).value = text
                val viewModel = firstArg as KeywordViewModel
                viewModel.viewModelScope.launch { viewModel.search(text) }
            }
            6 -> {
                (secondArg as MutableState<Any?>).value = text
                val viewModel = firstArg as FilterViewModel
                viewModel.viewModelScope.launch { viewModel.search(text) }
            }
            // Passes the stored Answer together with the typed text to the stored two-argument
            // callback.
            9 -> (firstArg as (Answer, String) -> Any?).invoke(secondArg as Answer, text)
            11 -> {
                (secondArg as MutableState<Any?>).value = text
                val viewModel = firstArg as CenterSearchViewModel
                val repository = viewModel.centerRepository
                val uiState = viewModel.uiState
                // Shows loading and empties the view model's list before reading, so the old
                // results stay hidden until this search finishes.
                uiState.setValue(CenterSearchState(isLoading = true))
                viewModel.centers = CentersDataList()
                val centers = CentersDataList()
                try {
                    // Centers come from the cached JSON list; a non-empty query filters them by name
                    val found: ArrayList<CentersData>
                    // An empty query returns the whole cached list. Otherwise only centers whose
                    // name contains the text, ignoring case, are kept; for example "gym" matches
                    // "City Gym" and "GYM North".
                    if (text.length == 0) {
                        val preference = repository.centersPreference
                        val json = preference.prefs.getString(preference.key, "")
                        found = Gson().fromJson(json ?: "", CentersDataList::class.java)
                    } else {
                        val preference = repository.centersPreference
                        val json = preference.prefs.getString(preference.key, "")
                        val stored: CentersDataList = Gson().fromJson(json ?: "", CentersDataList::class.java)
                        found = ArrayList()
                        for (center in stored) {
                            // The check is a substring match, not a prefix match, so the text may
                            // appear anywhere in the name.
                            if (center.name.contains(text, true)) {
                                found.add(center)
                            }
                        }
                    }
                    // addAll is the last step of the try block. Any failure while reading, parsing
                    // or filtering leaves the result list empty.
                    centers.addAll(found)
                } catch (e: Exception) {
                    // The failure is reported with the custom-app string and the center's id and
                    // name. The search still finishes below with the empty list.
                    ErrorReporter.report(
                        e,
                        mapOf(
                            "idTgCustom" to viewModel.context.getString(2131952129),
                            "idCenter" to repository.getCenterId(),
                            "centerName" to repository.getCenterName()
                        )
                    )
                }
                // Both the view model and the published state get the result, but the state
                // receives its own copy of the list.
                viewModel.centers = centers
                val result = CentersDataList()
                result.addAll(centers)
                // Loading ends here, and the currently selected center is kept in the new state.
                uiState.setValue(CenterSearchState(centers = result, selectedCenter = viewModel.selectedCenter))
            }
            else -> (firstArg as StaffViewModel).selectStaff((secondArg as Staff).idStaff)
        }
    }

    /**
     * Kind 1 builds its handler from a Context and an EffectCallback. Any other kind, in practice
     * 16, needs a StaffViewModel and a MutableState.
     */
    fun createDisposableEffect(scope: DisposableEffectScope): DisposableEffectResult = when (kind) {
        1 -> DisposeHandler(firstArg as Context, 12, secondArg as EffectCallback)
        else -> DisposeHandler(firstArg as StaffViewModel, 13, secondArg as MutableState<Any?>)
    }

    /**
     * Kind 3 uploads the image. Every other kind, in practice 23, treats the URI as a profile
     * result.
     */
    fun onImageUriPicked(uri: Uri?) {
        when (kind) {
            3 -> {
                // A null URI does nothing for the upload kind. The profile branch below instead
                // shows a message for null.
                if (uri != null) {
                    val viewModel = firstArg as ImagePickerViewModel
                    val contentResolver = (secondArg as Context).contentResolver
                    viewModel.viewModelScope.launch { viewModel.uploadImage(uri, contentResolver) }
                }
            }
            else -> {
                if (uri != null) {
                    val viewModel = firstArg as ProfileViewModel
                    // The literal text "CLOSE_VIEW" is treated as a signal, not as an image, and
                    // produces no event.
                    if (uri.toString() != "CLOSE_VIEW") {
                        val url = uri.toString()
                        val userRepository = viewModel.userRepository
                        // The event carries the user's first and last name joined with a space,
                        // together with the URI text.
                        viewModel.events.setValue(
                            ProfileEvent(
                                ScreenHelpers.concat(userRepository.getUser().name, " ", userRepository.getUser().lastName),
                                url
                            )
                        )
                    }
                } else {
                    // A null result shows a short toast, which requires secondArg to be an
                    // Activity for this kind.
                    Toast.makeText(secondArg as Activity, 2131952943, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Kinds 14, 19 and 22 react to just one lifecycle event each. All other events are ignored.
     */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        when (kind) {
            14 -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    val viewModel = firstArg as PollViewModel
                    val item = secondArg as PollDataItem
                    // The poll id is set on the view model before loading starts, so it already
                    // holds the new id while the load runs.
                    viewModel.currentPollId = item.idPoll
                    viewModel.viewModelScope.launch { viewModel.loadPoll(item) }
                }
            }
            19 -> {
                // Content loads only on ON_CREATE, and the call is made directly, not in a
                // launched coroutine.
                if (event == Lifecycle.Event.ON_CREATE) {
                    (firstArg as ContentViewModel).load(secondArg as String)
                }
            }
            else -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    val viewModel = firstArg as PhonePrefixViewModel
                    val context = secondArg as Context
                    // Every ON_RESUME opens the bundled prefix.json asset and reads the device's
                    // country code again before handing both to the view model.
                    val stream = context.resources.assets.open("prefix.json")
                    val countryCode = CountryInfo.getCountryCode(context)
                    viewModel.viewModelScope.launch { viewModel.loadPrefixes(stream, countryCode) }
                }
            }
        }
    }

    /**
     * Toggle handler for kinds 10, 18, 24 and any other kind.
     */
    fun onToggleChanged(checked: Boolean) {
        when (kind) {
            // This kind ignores the checked value. Each call selects the stored phone code.
            10 -> {
                val viewModel = firstArg as PhoneCodeViewModel
                val code = secondArg as CountryPhoneCode
                viewModel.viewModelScope.launch { viewModel.selectPhoneCode(code) }
            }
            18 -> {
                // The crop kinds act only when checked and when an image URI is present. The
                // square shape is used here and the profile shape for kind 24.
                if (checked) {
                    val uri = (firstArg as PhotoViewModel).imageUri
                    // Unchecked calls or a missing URI leave the launcher unused.
                    if (uri != null) {
                        (secondArg as ActivityResultLauncher<CropRequest>).launch(
                            CropRequest(uri, CropShape.IMAGE_SQUARE_SHAPE)
                        )
                    }
                }
            }
            24 -> {
                if (checked) {
                    val uri = (firstArg as ProfileViewModel).imageUri
                    if (uri != null) {
                        (secondArg as ActivityResultLauncher<CropRequest>).launch(
                            CropRequest(uri, CropShape.PROFILE_TYPE_SHAPE)
                        )
                    }
                }
            }
            else -> {
                // The fallback kind reads the switch from the holder's binding and ignores the
                // checked argument.
                val holder = firstArg as ElementSelectionHolder
                val selected = holder.binding.switchAddOrReplaceElement.isChecked()
                val elements = holder.selection
                // The stored activity is added when the switch is on and removed when it is off.
                // The delegate is notified in both cases.
                if (selected) {
                    elements.activitiesSelected.add(secondArg as TrainingActivityItem)
                } else {
                    elements.activitiesSelected.remove(secondArg as TrainingActivityItem)
                }
                holder.delegate.onSelectionChanged()
            }
        }
    }
}
