/*
 * WorkoutState variant with no fields, so the type alone carries its meaning.
 */
package workout.model;

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;

public final class ExerciseEmptyState extends WorkoutState {
    static {
        int stable = WorkoutExerciseItem.$stable;
    }
}
