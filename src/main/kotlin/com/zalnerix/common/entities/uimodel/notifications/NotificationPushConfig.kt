package com.zalnerix.common.entities.uimodel.notifications

/** A push notification the member received. */
class NotificationPushConfig(val idPush: String = "", val message: String? = null)
