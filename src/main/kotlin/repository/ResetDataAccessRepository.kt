package repository

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Asks the server to send the user an e-mail to recover access to their data. */
class ResetDataAccessRepository(private val api: ResetDataAccessApi) {
    /**
     * An error status comes back as an unsuccessful response, not as an exception; a network
     * failure throws.
     */
    suspend fun sendRecoveryEmail(email: String): Response<Unit> = api.sendRecoveryEmail(RecoveryEmail(email))
}

data class RecoveryEmail(val email: String)

interface ResetDataAccessApi {
    @POST("dataAccess/recovery")
    suspend fun sendRecoveryEmail(@Body email: RecoveryEmail): Response<Unit>
}
