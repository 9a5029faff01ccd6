/*
 * Wraps a string callback and a push configuration into a no-argument function that passes the
 * configuration's push id to the callback.
 */
package app.ui.handlers

import com.zalnerix.common.entities.uimodel.notifications.NotificationPushConfig

class PushLambda(
    val callback: (String) -> Unit,
    val pushConfig: NotificationPushConfig,
    val branch: Int,
) : () -> Unit {
    override operator fun invoke() {
        // The branch value does not change the outcome, since all three arms make the same call.
        when (branch) {
            0 -> {
                callback.invoke(pushConfig.idPush)
            }
            1 -> {
                callback.invoke(pushConfig.idPush)
            }
            else -> {
                callback.invoke(pushConfig.idPush)
            }
        }
    }
}
