/*
 * WorkoutState variant that pairs an exercise with its super-serie, and both are required to be
 * non-null.
 */
package workout.model;

import app.workout.ui.KotlinIntrinsics;

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;

public final class SuperSerieExerciseState extends WorkoutState {

    public final WorkoutExerciseItem exercise;

    public final WorkoutSuperSerieItem superSerie;

    static {
        int exerciseStable = WorkoutExerciseItem.$stable;
        int superSerieStable = WorkoutSuperSerieItem.$stable;
    }

    public SuperSerieExerciseState(WorkoutExerciseItem exercise, WorkoutSuperSerieItem superSerie) {
        super();
        // superSerie is checked before exercise, so when both are null the thrown error names
        // superSerie.
        KotlinIntrinsics.checkNotNullParameter(superSerie, "superSerie");
        KotlinIntrinsics.checkNotNullParameter(exercise, "exercise");
        this.superSerie = superSerie;
        this.exercise = exercise;
    }
}
