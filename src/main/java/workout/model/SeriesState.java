/*
 * WorkoutState variant that holds one series item. The constructor rejects a null serie before
 * storing it.
 */
package workout.model;

import app.workout.ui.KotlinIntrinsics;

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries;

public final class SeriesState extends WorkoutState {

    public final WorkoutSeries serie;

    static {
        int stable = WorkoutSeries.$stable;
    }

    public SeriesState(WorkoutSeries serie) {
        super();
        KotlinIntrinsics.checkNotNullParameter(serie, "serie");
        this.serie = serie;
    }
}
