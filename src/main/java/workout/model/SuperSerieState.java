/*
 * WorkoutState variant that holds one super-serie item. The constructor throws on null, so the
 * final field is always set.
 */
package workout.model;

import app.workout.ui.KotlinIntrinsics;

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;

public final class SuperSerieState extends WorkoutState {

    public final WorkoutSuperSerieItem superSerie;

    static {
        int stable = WorkoutSuperSerieItem.$stable;
    }

    public SuperSerieState(WorkoutSuperSerieItem superSerie) {
        super();
        KotlinIntrinsics.checkNotNullParameter(superSerie, "superSerie");
        this.superSerie = superSerie;
    }
}
