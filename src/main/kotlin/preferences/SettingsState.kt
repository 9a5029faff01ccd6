package preferences

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import screens.ScreenApi
import screens.ScreenViewModel

/** Whether the member lets their data be accessed (server path "settings/dataAccess": {"enabled": …}). */
class SettingsState(api: ScreenApi) : ScreenViewModel(api, "settings/dataAccess") {
    var isEnabled = false
    val enabled = MutableLiveData<Boolean>()

    /** Whether the server took the last change. */
    val result = MutableLiveData<Boolean>()

    fun updateState() = enabled.setValue(isEnabled)
}

/** Sends the change to the server, then tells whether it was taken; the state goes back when it was not. */
class SettingsUpdateTask(private val state: SettingsState, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val taken = state.send("settings/dataAccess", mapOf("enabled" to enabled))
        // A refused change restores isEnabled and pushes it to enabled before result is set, so
        // observers of result already see the restored state.
        if (!taken) {
            state.isEnabled = !enabled
            state.updateState()
        }
        state.result.value = taken
    }
}
