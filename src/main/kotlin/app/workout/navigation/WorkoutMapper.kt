package app.workout.navigation

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import workout.model.ExerciseState

/** The states of the workout screens. */
object WorkoutMapper {
    /**
     * Wraps the list's exercise item as the state that the exercise screens take.
     */
    fun toExerciseState(exercise: WorkoutExerciseItem) = ExerciseState(exercise)
}
