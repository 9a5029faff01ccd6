package settingsviewmodel

import config.ConfigViewModel
import kotlinx.coroutines.CoroutineScope

/** Turns the induction assistant on or off on the server, then reads its configuration again. */
class AssistantTask(private val viewModel: ConfigViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The configuration is read only after the send returns, so it reflects the new active
        // flag.
        viewModel.send("config", mapOf("active" to enabled))
        viewModel.data.value = viewModel.load()
    }
}
