package settingsviewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Ends the session through the logout repository and hands the outcome to navigationEvent. */
class LogoutCoroutine(private val viewModel: SessionViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Whatever logout returns becomes the navigation event. A failure of logout is not caught
        // here and ends the coroutine.
        viewModel.navigationEvent.setValue(viewModel.logoutRepository.logout())
    }
}
