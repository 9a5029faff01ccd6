package centerhome

import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.CenterPreferences
import app.prefs.StoredPreference
import centeractions.*
import com.zalnerix.common.entities.api.booking.Staff
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction
import core.AccessMethod
import customapp.CustomAppRepository
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The server's data for the center's home and the screens that it leads to. */
interface HomeApi {
    @GET("center/home")
    suspend fun getHome(): CenterHomeData

    @GET("center/tab")
    suspend fun getSections(): List<CenterTabSection>

    @GET("center/contact/{id}")
    suspend fun getContact(@Path("id") idCenter: String): List<String>

    @GET("polls/{id}")
    suspend fun getPoll(@Path("id") idPoll: Int): PollDataItem

    @GET("polls/staff")
    suspend fun searchStaff(@Query("filter") filter: String): List<Staff>

    @GET("chat/search")
    suspend fun searchConversations(@Query("text") text: String): List<ConversationActive>

    @GET("shop/products")
    suspend fun searchProducts(@Query("keyword") keyword: String): List<Product>

    @POST("profile/photo")
    suspend fun uploadPhoto(@Body photo: RequestBody): Response<Unit>
}

/** The center's home: its shortcuts, the member's poll, and whether the member may use the rewards. */
data class CenterHomeData(val rewardsAccess: Boolean = false, val poll: PollDataItem? = null, val shortcuts: List<Shortcut> = emptyList())

/** A shortcut of the home: its title, the CenterAction that it opens by name, and that action's value (a URL, an id, a reward's key) or booking. */
data class Shortcut(val title: String? = null, val action: String? = null, val value: String? = null, val booking: BookingAction? = null) {
    /**
     * Names must match exactly, including case. A null or unknown action becomes ShowAccessDialog.
     * OpenDiet never carries a day, whatever value holds.
     */
    fun toAction(): CenterAction = when (action) {
        "OpenBooking" -> OpenBooking(booking)
        "OpenDiet" -> OpenDiet(null)
        "OpenProgram" -> OpenProgram(value)
        "OpenRequestedReward" -> OpenRequestedReward(value)
        "OpenScheduledVideoCall" -> OpenScheduledVideoCall(booking)
        "OpenServiceDetails" -> OpenServiceDetails(booking)
        "OpenWebPage" -> OpenWebPage(value)
        "OpenWorkout" -> OpenWorkout(value)
        "CreateWorkout" -> CreateWorkout
        "OpenChat" -> OpenChat
        "OpenFaceRecognition" -> OpenFaceRecognition
        "OpenIcebreaker" -> OpenIcebreaker
        "OpenInductionAssistant" -> OpenInductionAssistant
        "OpenManualWeightRegister" -> OpenManualWeightRegister
        "OpenNotifications" -> OpenNotifications
        "OpenProfile" -> OpenProfile
        "OpenQuestionnaires" -> OpenQuestionnaires
        "OpenRewards" -> OpenRewards
        "OpenRewardsSection" -> OpenRewardsSection
        "OpenSelfAssignedWorkouts" -> OpenSelfAssignedWorkouts
        "OpenServices" -> OpenServices
        "OpenShop" -> OpenShop
        "OpenTraining" -> OpenTraining
        "OpenTrainingSession" -> OpenTrainingSession
        "OpenVirtualClasses" -> OpenVirtualClasses
        "OpenWeightRegister" -> OpenWeightRegister
        "ScrollToContact" -> ScrollToContact
        else -> ShowAccessDialog
    }
}

/** The center's home: its data from the server, the gym access method that the member chose on this device, and the menu's choice. */
class CenterHomeViewModel(api: HomeApi, context: Context, customApp: CustomAppRepository) : ViewModel() {
    val settings = HomeSettings(CenterPreferences(context))
    val appCustomization = AppCustomization(customApp)
    val home = mutableStateOf(CenterHomeData())
    val access = mutableStateOf<AccessMethod?>(null)
    /** The icon of the home's menu option chosen last. */
    val selectedIcon = mutableStateOf<Any?>(2131231304)

    init {
        // The stored access method is read before the home loads, so access is set even when the
        // server fails.
        refreshAccess()
        viewModelScope.launch {
            try {
                // Any exception leaves the default home, which has no shortcuts, no poll and no
                // rewards access.
                home.value = api.getHome()
            } catch (e: Exception) {
                // The home keeps no shortcuts.
            }
        }
    }

    /** Reads the stored access method again. */
    fun refreshAccess() {
        // The stored value is the entry's position. -1, which is used when nothing is stored, or
        // any position past the last entry, gives null. Reordering AccessMethod's entries changes
        // what the stored values mean.
        access.value = AccessMethod.entries.getOrNull(settings.accessMethod.prefs.getInt(settings.accessMethod.key, -1))
    }

    /**
     * This is false until the home arrives, and it stays false if the home never does.
     */
    fun hasRewardsAccess() = home.value.rewardsAccess
}

/** The home's settings kept on this device. */
class HomeSettings(preferences: CenterPreferences) {
    /**
     * Renaming this key loses the access method already stored on devices.
     */
    val accessMethod = StoredPreference(preferences.preferences, "CenterLocalPreferences_AccessMethod")
}

/** The look of this build of the app. */
class AppCustomization(repository: CustomAppRepository) {
    val colors = AppColors(repository)
}

class AppColors(private val repository: CustomAppRepository) {
    fun getMainColor() = repository.customColor()
}

/** The member's poll, with its questions, and the answers typed so far (by answer id). */
class PollViewModel(private val api: HomeApi) : ViewModel() {
    var currentPollId = 0
    val poll = mutableStateOf<PollDataItem?>(null)
    val answers = mutableStateMapOf<Int, String>()

    suspend fun loadPoll(item: PollDataItem) {
        poll.value = try {
            // If the full poll cannot be had, the item already at hand is kept instead, so poll is
            // never null after this returns.
            api.getPoll(item.idPoll)
        } catch (e: Exception) {
            item
        }
    }
}

/** The staff member that the member chose. */
class StaffViewModel : ViewModel() {
    val selectedStaff = mutableStateOf<Int?>(null)

    fun selectStaff(idStaff: Int) {
        // Only the staff member's id is kept, and choosing again replaces it.
        selectedStaff.value = idStaff
    }
}
