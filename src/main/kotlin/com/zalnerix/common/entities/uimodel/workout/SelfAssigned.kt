/*
 * Lists the workouts and programs the user assigned to themselves, kept in separate lists in
 * SelfAssignedListData. The sealed parent lets code handle either one through id, name and
 * isFavorite, and it makes a when over the two subclasses exhaustive.
 */
package com.zalnerix.common.entities.uimodel.workout

/** A workout or a program that the user assigned to themselves. */
sealed class SelfAssignedListItem {
    abstract val id: Int
    abstract val name: String
    abstract val isFavorite: Boolean
}

data class SelfAssignedWorkout(override val id: Int, override val name: String, override val isFavorite: Boolean) :
    SelfAssignedListItem()

data class SelfAssignedProgram(override val id: Int, override val name: String, override val isFavorite: Boolean) :
    SelfAssignedListItem()

data class SelfAssignedListData(val workouts: List<SelfAssignedWorkout>, val programs: List<SelfAssignedProgram>)
