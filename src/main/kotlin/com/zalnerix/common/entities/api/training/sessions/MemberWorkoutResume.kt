package com.zalnerix.common.entities.api.training.sessions

import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.workout.Execution

/** The member's workout: its goal, its sessions and the settings to show them with. */
data class MemberWorkoutResume(
    val nameWorkout: String? = null,
    val urlImageGoal: String? = null,
    val urlImageGoalBackground: String? = null,
    val sessions: List<MemberWorkoutSession> = emptyList(),
    val executions: Array<Execution> = emptyArray(),
    val regionalConfiguration: RegionalConfigurationDataSettings = RegionalConfigurationDataSettings(),
    val timeZone: TimeZoneData = TimeZoneData(),
)

/** One session of the workout; state 0 is done. Times are "HH:mm:ss". */
data class MemberWorkoutSession(
    val numberSession: Int = 0,
    val sessionState: Int = 0,
    val totalTimeSession: String? = null,
    val totalTimeSessionMade: String? = null,
    val dateCompleted: String? = null,
    val exercises: ArrayList<Exercise> = arrayListOf(),
)
