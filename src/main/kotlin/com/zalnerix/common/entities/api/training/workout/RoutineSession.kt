package com.zalnerix.common.entities.api.training.workout

/** One session of a routine. */
data class RoutineSession(val idRoutine: Int, val name: String?)
