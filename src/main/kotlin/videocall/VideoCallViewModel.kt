package videocall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.uimodel.chat.RoomActive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import kotlin.coroutines.Continuation

/** The video call that the user is invited to, and the token that joins it. */
class VideoCallViewModel(val api: VideoCallApi) : ViewModel() {
    val roomActive = MutableLiveData<RoomActive?>()
    /** The room joined and its token (null when the server gave none). */
    val roomToken = MutableLiveData<Pair<String?, String?>>()

    fun loadRoom() {
        viewModelScope.launch {
            // Any failure leaves roomActive null, the same as no room offered.
            roomActive.value = try {
                api.getActiveRoom()
            } catch (e: Exception) {
                null
            }
        }
    }
}

/** Tells the room's caller that the user does not join; the call is then no longer offered. */
class SendMessageLambda(
    private val viewModel: VideoCallViewModel,
    private val idRoom: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.api.dismiss(idRoom)
        } catch (e: Exception) {
        }
        // Cleared whether or not dismiss succeeded, so the offer goes away even when the server
        // cannot be reached.
        viewModel.roomActive.value = null
    }
}

/** Asks for the token that joins the room. */
class VideoCallLambda(
    private val viewModel: VideoCallViewModel,
    private val idRoom: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val token = try {
            viewModel.api.getToken(idRoom).token
        } catch (e: Exception) {
            null
        }
        // Set on failure too, with a null token, so observers always hear back for that room.
        viewModel.roomToken.value = Pair(idRoom, token)
    }
}

class RoomToken(val token: String? = null)

interface VideoCallApi {
    @GET("videocall/active")
    suspend fun getActiveRoom(): RoomActive

    /**
     * A null idRoom cannot fill the path. Retrofit throws, and the callers treat that like any
     * other failure.
     */
    @POST("videocall/rooms/{id}/dismiss")
    suspend fun dismiss(@Path("id") idRoom: String?): Response<Unit>

    @GET("videocall/rooms/{id}/token")
    suspend fun getToken(@Path("id") idRoom: String?): RoomToken
}
