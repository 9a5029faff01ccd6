package ui.util;

import com.zalnerix.R;

/** The choices of the exercise filter of a strength and mobility workout: a workout type, or 0 for all. */
public enum StrengthMobilityOption {
    ALL(R.string.training_filter_all, 0),
    STRENGTH(R.string.training_filter_strength, 5),
    MOBILITY(R.string.training_filter_mobility, 7);

    public final int nameRes;
    /**
     * Handed to ExerciseActions.filterExercises. 0 shows every exercise; any other value shows one
     * workout type only.
     */
    public final int idTypeWorkout;

    StrengthMobilityOption(int nameRes, int idTypeWorkout) {
        this.nameRes = nameRes;
        this.idTypeWorkout = idTypeWorkout;
    }
}
