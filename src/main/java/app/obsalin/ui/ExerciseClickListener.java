/*
 * Handles a click on an exercise row by looking up the exercise in the owner's list and passing it
 * to the owner's callback. The position and kind are fixed when the listener is built. The kind
 * only chooses a switch branch, and each branch does the same lookup and callback.
 */
package app.obsalin.ui;

import app.workout.ui.KotlinIntrinsics;

import android.view.View;

import com.zalnerix.common.entities.api.training.Exercise;

public final class ExerciseClickListener implements View.OnClickListener {
    public final int kind;
    public final ExerciseListOwner owner;
    public final int position;

    /**
     * The position is the adapter position captured when the listener was created, not the current
     * one, so it must still match the owner's exercises list when the click arrives.
     */
    public ExerciseClickListener(ExerciseListOwner owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ExerciseListOwner owner = this.owner;
        // Position 0 is the header row, so exercises start at position 1
        switch (kind) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter(owner, "this$0");
                // Position 3, for example, reads exercises index 2; position 0 or a position past
                // the list's end makes get throw.
                Object obj = owner.exercises.get(position - 1);
                KotlinIntrinsics.checkNotNullExpressionValue(obj, "get(...)");
                Exercise exercise = (Exercise) obj;
                owner.callback.onExerciseSelected(exercise);
                break;
            default:
                KotlinIntrinsics.checkNotNullParameter(owner, "this$0");
                Object obj2 = owner.exercises.get(position - 1);
                KotlinIntrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                Exercise exercise2 = (Exercise) obj2;
                owner.callback.onExerciseSelected(exercise2);
                break;
        }
    }
}
