package app.workout.ui

import parcels.JsonParcelable

/** A workout template of a routine: the workout, the routine's label and day, and the session. */
data class WorkoutTemplateData(
    val workoutId: String = "",
    val routineLabel: String = "",
    val routineDay: Int = 0,
    val sessionId: String? = null,
) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = Creator(WorkoutTemplateData::class.java)
    }
}
