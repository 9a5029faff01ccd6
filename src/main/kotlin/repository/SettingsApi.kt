/*
 * Declares the settings requests for Retrofit, which builds the implementation. Most return a
 * Deferred that the repositories await, while sendNotification returns a Call that the sender
 * executes synchronously.
 */
package repository

import com.zalnerix.common.entities.api.PersonalData
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The server's settings requests. */
interface SettingsApi {
    @POST("logout")
    fun logout(): Deferred<Response<Unit>>

    @GET("personalData")
    fun getPersonalData(): Deferred<PersonalData>

    @POST("notifications")
    fun sendNotification(@Body message: String): Call<Unit>

    @GET("polls")
    fun getPolls(): Deferred<String>

    @GET("notices")
    fun getNotices(): Deferred<String>
}
