package workoutaction

import android.os.Parcelable

/** What the workouts' home asks for: to create a workout, or to preview a workout's or a program's template. */
sealed class WorkoutAction

/**
 * Carries no data, unlike the previews, which carry the template to show.
 */
object CreateWorkout : WorkoutAction()

class PreviewWorkout(val data: Parcelable) : WorkoutAction()

class PreviewProgram(val data: Parcelable) : WorkoutAction()
