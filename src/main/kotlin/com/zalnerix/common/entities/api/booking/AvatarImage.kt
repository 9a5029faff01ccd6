package com.zalnerix.common.entities.api.booking

/** A user's picture: its id on the server, and its address. */
data class AvatarImage(val id: Int? = null, val urlPhoto: String? = null)
