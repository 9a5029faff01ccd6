package com.zalnerix.common.entities.api.booking

/** A member of the center's staff. */
data class Staff(val idStaff: Int = 0, val name: String? = null, val lastName: String? = null)
