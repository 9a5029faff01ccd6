package callbacks;

import com.zalnerix.common.entities.api.training.Exercise;

/** What the rows of an exercise list ask of their screen. */
public interface ExerciseActions {
    /**
     * onAdd and onClose take no argument. Only exercise actions name their exercise.
     */
    void onAdd();

    void onClose();

    /** One of the actions that ExerciseHelper offers on an exercise. */
    void onExerciseAction(Exercise exercise, int action);
}
