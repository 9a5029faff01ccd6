package notifications

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import screens.ScreenApi
import screens.ScreenViewModel

/** The member's notifications (server path "notifications", or "notifications/<idPush>" for one push's), and whether they are received. */
class NotificationViewModel(api: ScreenApi) : ScreenViewModel(api, "notifications") {
    val enabled = MutableLiveData<Boolean>()
}

/** Sends whether notifications are received; they stay as they were when the server does not take it. */
class NotificationTask(private val viewModel: NotificationViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    /**
     * setValue must run on the main thread. A refused or failed send stores !enabled, the value
     * before the switch, so the switch goes back.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.enabled.setValue(if (viewModel.send("notifications/enabled", mapOf("enabled" to enabled))) enabled else !enabled)
}
