package com.zalnerix.common.entities.api.icebreaker

import com.zalnerix.common.entities.api.BasicImage

/** The user's public profile, as the server keeps it. */
data class IcebreakerDto(
    val avatar: BasicImage? = null,
    val instagram: String? = "",
    val isVisiblePublicProfile: Boolean = false,
    val publicName: String? = null,
    val tiktok: String? = "",
)
