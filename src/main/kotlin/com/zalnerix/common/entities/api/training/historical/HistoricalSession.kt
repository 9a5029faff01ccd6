package com.zalnerix.common.entities.api.training.historical

import java.io.Serializable

/** An earlier session of an exercise: the execution used, the platform it was done on and its date. */
data class HistoricalSession(val idExecutionsExercise: Int = 0, val platform: Int = 0, val datePerformed: String? = null) : Serializable
