package sessions

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import screens.LoadTask
import screens.ScreenApi
import screens.ScreenViewModel

/** Whether the sessions are being read. */
data class SessionsState(val showLoading: Boolean = false)

/** The member's sessions (server path "sessions"). */
class SessionsViewModel(api: ScreenApi) : ScreenViewModel(api, "sessions") {
    val state = MutableLiveData(SessionsState())
}

/** A session's details (server path "sessions/detail"). */
class SessionDetailViewModel(api: ScreenApi) : ScreenViewModel(api, "sessions/detail")

/** Reads the sessions; then they no longer load. */
class LoadSessionsBlock(private val viewModel: SessionsViewModel) : LoadTask(viewModel) {
    override suspend fun invoke(scope: CoroutineScope) {
        super.invoke(scope)
        // The state is reset after the base load, so showLoading ends false whatever the load
        // gave.
        viewModel.state.value = SessionsState()
    }
}

/**
 * Adds nothing to LoadTask, as this view model has no state to reset.
 */
class LoadSessionDetailBlock(viewModel: SessionDetailViewModel) : LoadTask(viewModel)
