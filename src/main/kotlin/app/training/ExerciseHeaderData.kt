package app.training

/** The head of a session's exercise list: its title, or its completion date once done, image and workout. */
data class ExerciseHeaderData(val title: String?, val date: String?, val urlImage: String?, val nameWorkout: String?)

/** What the exercise filter offers: 5 or 7 for strength and mobility sessions, 0 for activities. */
data class ExerciseFilter(val filterType: Int)
