/*
 * WorkoutState variant that holds one super-serie item. The constructor rejects null, and the
 * error names the parameter as lowercase "superserie".
 */
package workout.model;

import app.workout.ui.KotlinIntrinsics;

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;

public final class SuperSerieContent extends WorkoutState {

    public final WorkoutSuperSerieItem superSerie;

    static {
        int stable = WorkoutSuperSerieItem.$stable;
    }

    public SuperSerieContent(WorkoutSuperSerieItem superserie) {
        super();
        KotlinIntrinsics.checkNotNullParameter(superserie, "superserie");
        this.superSerie = superserie;
    }
}
