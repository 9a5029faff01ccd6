/*
 * WorkoutState variant that holds one series item. The constructor rejects null, so the final
 * field is always set.
 */
package workout.model;

import app.workout.ui.KotlinIntrinsics;

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries;

public final class SeriesDetailState extends WorkoutState {

    public final WorkoutSeries serie;

    static {
        int stable = WorkoutSeries.$stable;
    }

    public SeriesDetailState(WorkoutSeries serie) {
        super();
        KotlinIntrinsics.checkNotNullParameter(serie, "serie");
        this.serie = serie;
    }
}
