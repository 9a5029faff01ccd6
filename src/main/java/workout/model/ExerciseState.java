/*
 * WorkoutState variant that holds one exercise item. The constructor rejects null, so the final
 * exercise field is never null.
 */
package workout.model;

import app.workout.ui.KotlinIntrinsics;

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;

public final class ExerciseState extends WorkoutState {

    public final WorkoutExerciseItem exercise;

    static {
        int stable = WorkoutExerciseItem.$stable;
    }

    public ExerciseState(WorkoutExerciseItem exercise) {
        super();
        KotlinIntrinsics.checkNotNullParameter(exercise, "exercise");
        this.exercise = exercise;
    }
}
