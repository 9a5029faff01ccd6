/*
 * WorkoutGroup variant that pairs an exercise with its super-serie. Unlike the content variant, it
 * checks both items against null in the constructor, so neither final field can ever hold null.
 */
package workout.model;

import app.workout.ui.KotlinIntrinsics;

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;

public final class ExerciseSuperSerieGroup extends WorkoutGroup {

    public final WorkoutExerciseItem exercise;

    public final WorkoutSuperSerieItem superSerie;

    static {
        int superSerieStable = WorkoutSuperSerieItem.$stable;
        int exerciseStable = WorkoutExerciseItem.$stable;
    }

    public ExerciseSuperSerieGroup(WorkoutExerciseItem exercise, WorkoutSuperSerieItem superSerie) {
        super();
        KotlinIntrinsics.checkNotNullParameter(exercise, "exercise");
        KotlinIntrinsics.checkNotNullParameter(superSerie, "superSerie");
        this.exercise = exercise;
        this.superSerie = superSerie;
    }
}
