package workout.model;

import app.workout.ui.KotlinIntrinsics;

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;

/**
 * Content for a super-serie; the parameter is named superserie but stored as superSerie.
 */
public final class SuperSerieContent extends KotlinIntrinsics {

    public final WorkoutSuperSerieItem superSerie;

    static {
        int stable = WorkoutSuperSerieItem.$stable;
    }

    public SuperSerieContent(WorkoutSuperSerieItem superserie) {
        KotlinIntrinsics.checkNotNullParameter(superserie, "superserie");
        super();
        this.superSerie = superserie;
    }
}
