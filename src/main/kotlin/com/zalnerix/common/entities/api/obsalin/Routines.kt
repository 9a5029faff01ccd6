package com.zalnerix.common.entities.api.obsalin

/** The routine to assign to the user. */
data class AssignRoutine(val idRoutine: Int)

/**
 * The workout templates that a routine can start from (its sessions); or, for the routines list,
 * the objectives with their routines.
 */
data class WorkoutTemplates(val templates: List<WorkoutTemplate> = emptyList(), val objectives: List<Objective> = emptyList())

/**
 * A template a routine can start from; with no defaults, id and name must both be given, and name
 * may be null.
 */
data class WorkoutTemplate(val id: Int, val name: String?)

/** A training objective, its picture and the routines (templates) that work on it. */
data class Objective(val idObjective: Int = 0, val objective: String? = null, val pictureUrl: String? = null, val templates: List<Template> = emptyList())

/** A self-training routine. */
data class Template(val id: Int = 0, val description: String? = null)
