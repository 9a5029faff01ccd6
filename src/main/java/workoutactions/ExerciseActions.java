package workoutactions;

import com.zalnerix.common.entities.api.training.Exercise;

/** The workout's exercise list: its rows, header and filter ask these of the screen. */
public interface ExerciseActions extends callbacks.ExerciseActions, callbacks.ListActions {
    /**
     * Row and list actions come from callbacks.ExerciseActions, which shares this type's simple
     * name.
     */
    void onExerciseSelected(Exercise exercise);

    void openFilter();

    /** Shows only the exercises of this workout type; 0 shows them all. */
    void filterExercises(int idTypeWorkout);
}
