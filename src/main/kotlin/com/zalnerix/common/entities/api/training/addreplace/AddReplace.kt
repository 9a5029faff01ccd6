package com.zalnerix.common.entities.api.training.addreplace

/** An activity that may be added to, or replace one in, a workout. */
data class Activity(val id: Int = 0, val name: String? = null, val photo: String? = null)

/** A sport that may be added to, or replace one in, a workout. */
data class Sport(val id: Int = 0, val name: String? = null, val image: SportImage? = null)

/**
 * A sport's picture address; both this url and the Sport's image holding it may be null.
 */
data class SportImage(val url: String? = null)

/** An element picked to be added, known by its id. */
data class ExercisesObjectiveFilterItem(val id: Int = 0)

/** The sports and activities offered to add or replace. */
data class AddOrReplaceOptions(val sports: List<Sport> = emptyList(), val activities: List<Activity> = emptyList())
