/*
 * Calls the public profile endpoints through IcebreakerApi. saveConfig and configLater turn the
 * HTTP answer into a Boolean, while getConfig and getMembers return the decoded body. As with any
 * Retrofit suspend call, transport failures throw, and the body-typed calls also throw on non-2xx
 * answers. This is why callers catch.
 */
package icebreakerdata

import com.zalnerix.common.entities.api.icebreaker.IcebreakerDto
import com.zalnerix.common.entities.uimodel.icebreaker.MemberPublicProfile
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/** The public profiles on the server: the user's own, and the members'. */
class IcebreakerRepository(private val api: IcebreakerApi) {
    suspend fun getConfig(): IcebreakerDto = api.getConfig()

    /**
     * A non-2xx answer gives false rather than an exception.
     */
    suspend fun saveConfig(config: IcebreakerDto): Boolean = api.saveConfig(config).isSuccessful

    suspend fun configLater(): Boolean = api.configLater().isSuccessful

    suspend fun getMembers(): List<MemberPublicProfile> = api.getMembers()
}

/**
 * The paths are relative to the Retrofit base URL. PUT replaces the stored config, and POST
 * records the choice to set it up later.
 */
interface IcebreakerApi {
    @GET("icebreaker/config")
    suspend fun getConfig(): IcebreakerDto

    @PUT("icebreaker/config")
    suspend fun saveConfig(@Body config: IcebreakerDto): Response<Unit>

    @POST("icebreaker/later")
    suspend fun configLater(): Response<Unit>

    @GET("icebreaker/members")
    suspend fun getMembers(): List<MemberPublicProfile>
}
