package com.zalnerix.common.entities.api.obsalin

/** The routine to assign to the user. */
data class AssignRoutine(val idRoutine: Int)

/** The workout templates that a routine can start from. */
data class WorkoutTemplates(val templates: List<WorkoutTemplate> = emptyList())

data class WorkoutTemplate(val id: Int, val name: String?)
