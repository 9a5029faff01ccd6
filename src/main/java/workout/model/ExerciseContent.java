/*
 * WorkoutState variant that carries one exercise item. The only constructor rejects null, so the
 * final field is never null.
 */
package workout.model;

import app.workout.ui.KotlinIntrinsics;

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;

public final class ExerciseContent extends WorkoutState {

    public final WorkoutExerciseItem exercise;

    static {
        int stable = WorkoutExerciseItem.$stable;
    }

    public ExerciseContent(WorkoutExerciseItem exercise) {
        super();
        KotlinIntrinsics.checkNotNullParameter(exercise, "exercise");
        this.exercise = exercise;
    }
}
