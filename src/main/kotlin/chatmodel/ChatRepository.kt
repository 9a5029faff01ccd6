package chatmodel

import android.content.Context
import app.prefs.LoginPreferences
import com.zalnerix.common.entities.uimodel.chat.Conversation
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.Message
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.TimeZone

/** The user's conversations on the server, and who the user is on this device. */
class ChatRepository(private val api: ChatApi, context: Context) {
    /**
     * Built from the login's preferences of the given context.
     */
    val userSession = UserSession(LoginPreferences(context))

    /** The time zone that message times are shown in. */
    fun getTimeZoneData(): TimeZone = TimeZone.getDefault()

    /**
     * A null token is left out of the query, but Retrofit rejects a null idConversation, as path
     * values cannot be null.
     */
    suspend fun getConversation(idConversation: String?, page: Int, token: String?) = api.getConversation(idConversation, page, token)

    suspend fun getConversationActive(idConversation: String?) = api.getConversationActive(idConversation)

    suspend fun sendMessage(idConversation: String?, message: Message) = api.sendMessage(idConversation, message)
}

/** The signed-in user: the member id that the login keeps. */
class UserSession(private val preferences: LoginPreferences) {
    /**
     * The id as text, the form that messages carry as their author.
     */
    fun getIdUser(): String = preferences.getIdSocio().toString()
}

/**
 * Retrofit's description of the chat endpoints; paths are relative to the client's base URL.
 */
interface ChatApi {
    @GET("chat/conversations/{id}/pages/{page}")
    suspend fun getConversation(@Path("id") idConversation: String?, @Path("page") page: Int, @Query("token") token: String?): Conversation

    @GET("chat/conversations/{id}")
    suspend fun getConversationActive(@Path("id") idConversation: String?): ConversationActive

    /**
     * Returns the message as the server answers it, which replaces the local one on screen.
     */
    @POST("chat/conversations/{id}/messages")
    suspend fun sendMessage(@Path("id") idConversation: String?, @Body message: Message): Message
}
