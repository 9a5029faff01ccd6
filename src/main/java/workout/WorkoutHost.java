package workout;

import com.zalnerix.common.entities.api.training.series.EditSerie;
import com.zalnerix.common.entities.api.training.workout.Execution;

/** The screen that records an exercise's series and notes. */
public interface WorkoutHost extends WorkoutActions {
    /**
     * Takes no data. EditSerieClickListener calls it for each tap on the add-serie button.
     */
    void addSerie();

    void removeSerie(EditSerie serie);

    void onNotesChanged(String notes);

    void onExecutionSelected(Execution execution);
}
