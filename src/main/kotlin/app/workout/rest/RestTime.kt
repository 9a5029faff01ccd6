package app.workout.rest

/** A rest between series or rounds. */
data class RestTime(val seconds: Int)
