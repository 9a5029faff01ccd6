package callbacks;

import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told the number of the button pressed in a training dialog; kind picks the dialog. 0: the
 * pending exercises' warning, whose first button finishes the workout as it stands. 1: the exit
 * confirmation, whose first button leaves the exercise unsaved. Other buttons only close.
 */
public final class DialogActionCallback implements Function1<Integer, Unit> {
    public final int kind;
    public final Object target;

    public DialogActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Integer button) {
        // Button numbers start at 1, and a null button throws when unboxed. Kind 0 needs a
        // WorkoutFragment target and any other kind a WorkoutDetailsFragment, or the cast throws.
        if (button == 1 && kind == 0) {
            ((WorkoutFragment) target).finishTraining(true);
        } else if (button == 1) {
            ((WorkoutDetailsFragment) target).navigateBack();
        }
        // Unit is returned because this implements Kotlin's Function1.
        return Unit.INSTANCE;
    }
}
