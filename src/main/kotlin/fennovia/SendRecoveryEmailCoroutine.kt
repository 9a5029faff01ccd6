package fennovia

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sends the recovery request and shows its answer: success, an e-mail that the server refuses
 * (a 4xx answer), or an error.
 */
class SendRecoveryEmailCoroutine(
    private val viewModel: FennoViaViewModel,
    private val email: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A call that throws counts as code 0 and ends in the general error.
        val code = try {
            viewModel.resetDataAccessRepository.sendRecoveryEmail(email).code()
        } catch (e: Exception) {
            0
        }
        // Code 404 sets only the 4xx flag, 204 only success, and 500 or 0 only the error. A 3xx
        // code sets none, and the first flag is always false.
        viewModel.state.value = FennoViaState(false, code in 400..499, code in 200..299, code !in 200..499, 0)
    }
}
