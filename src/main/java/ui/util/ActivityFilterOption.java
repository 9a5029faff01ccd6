package ui.util;

import com.zalnerix.R;

/** The choices of the exercise filter of an activity workout: sports (type 13), or 0 for all. */
public enum ActivityFilterOption {
    ALL(R.string.training_filter_all, 0),
    SPORTS(R.string.training_filter_sports, 13);

    public final int nameRes;
    /**
     * Handed to ExerciseActions.filterExercises, where 0 shows every exercise.
     */
    public final int idTypeWorkout;

    ActivityFilterOption(int nameRes, int idTypeWorkout) {
        this.nameRes = nameRes;
        this.idTypeWorkout = idTypeWorkout;
    }
}
