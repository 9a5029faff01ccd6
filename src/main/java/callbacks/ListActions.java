package callbacks;

import com.zalnerix.common.entities.api.training.Exercise;

/** What a list screen's buttons and cards ask of it. */
public interface ListActions {
    void onClose();

    void onConfirm();

    /**
     * Given the exercise of the card whose repeat was pressed.
     */
    void onRepeatExercise(Exercise exercise);
}
