package com.zalnerix.common.entities.api.training.workout

import com.zalnerix.common.entities.api.training.Exercise

/** One session of a routine, with its exercises. */
data class RoutineSession(val idRoutine: Int, val name: String?, val exercises: List<Exercise> = emptyList())
