package com.zalnerix.common.entities.uimodel.training

import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.Sport

/** What the member picked: the replacement activity or sport, or the elements to add. */
data class ElementsSelectedToAddOrReplace(
    val activitiesSelected: ArrayList<Activity> = arrayListOf(),
    val sportsSelected: ArrayList<Sport> = arrayListOf(),
    val exercisesSelected: ArrayList<ExercisesObjectiveFilterItem> = arrayListOf(),
)
