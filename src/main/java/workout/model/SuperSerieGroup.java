/*
 * WorkoutGroup variant that holds one super-serie item. The constructor rejects null, so the final
 * field is never null.
 */
package workout.model;

import app.workout.ui.KotlinIntrinsics;

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;

public final class SuperSerieGroup extends WorkoutGroup {

    public final WorkoutSuperSerieItem superSerie;

    static {
        int stable = WorkoutSuperSerieItem.$stable;
    }

    public SuperSerieGroup(WorkoutSuperSerieItem superSerie) {
        super();
        KotlinIntrinsics.checkNotNullParameter(superSerie, "superSerie");
        this.superSerie = superSerie;
    }
}
