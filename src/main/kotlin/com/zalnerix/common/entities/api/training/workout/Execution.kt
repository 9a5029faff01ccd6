package com.zalnerix.common.entities.api.training.workout

import java.io.Serializable

/** A way of executing a strength or mobility exercise. */
data class Execution(val id: Int = 0, val name: String? = null) : Serializable
