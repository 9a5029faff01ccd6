package com.zalnerix.common.entities.uimodel.icebreaker

import com.zalnerix.common.entities.api.booking.AvatarImage

/** A member as others see them; the slots that nothing reads keep their place. */
data class MemberPublicProfile(
    val id: Int? = null,
    val name: String? = null,
    val extra3: Any? = null,
    val extra4: Any? = null,
    val avatar: AvatarImage? = null,
    val isPublicProfile: Boolean = false,
    val isUserLogin: Boolean = false,
    val guest: Any? = null,
)
