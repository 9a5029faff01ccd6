/*
 * WorkoutState variant that pairs an exercise item with a super-serie item.
 */
package workout.model;

import app.workout.ui.KotlinIntrinsics;

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;

public final class ExerciseSuperSerieContent extends WorkoutState {

    public final WorkoutExerciseItem exercise;

    public final WorkoutSuperSerieItem superSerie;

    static {
        int superSerieStable = WorkoutSuperSerieItem.$stable;
        int exerciseStable = WorkoutExerciseItem.$stable;
    }

    public ExerciseSuperSerieContent(WorkoutExerciseItem exercise, WorkoutSuperSerieItem superSerie) {
        super();
        KotlinIntrinsics.checkNotNullParameter(exercise, "exercise");
        this.exercise = exercise;
        // Only exercise is null-checked. superSerie is stored as given, so this state may carry a
        // null super-serie, and code reading it has to allow for that.
        this.superSerie = superSerie;
    }
}
