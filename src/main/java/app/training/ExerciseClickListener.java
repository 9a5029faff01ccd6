/*
 * Click listener that forwards the clicked view, the stored actions, the exercise, the list
 * position and the expanded flag to ExerciseHelper.onExerciseClick.
 */
package app.training;

import callbacks.ExerciseActions;

import helpers.ExerciseHelper;

import android.view.View;

import com.zalnerix.common.entities.api.training.Exercise;

public final class ExerciseClickListener implements View.OnClickListener{
    public final int position;
    /**
     * Captured at construction, so it reflects the state when the listener was created, not the
     * state at click time.
     */
    public final boolean expanded;
    public final Exercise exercise;
    public final int kind;
    public final ExerciseActions actions;
    public ExerciseClickListener(ExerciseActions actions,Exercise exercise, int position, boolean expanded, int kind) {
        this.actions=actions;
        this.exercise=exercise;
        this.position=position;
        this.expanded=expanded;
        this.kind=kind;
    }

    @Override
    public final void onClick(View v){
        // Both branches make the same call, so the value of kind does not change the outcome.
        switch(kind) {
            case 0:

                ExerciseHelper.onExerciseClick(v, actions, exercise, position, expanded);
                return;
            default:
                ExerciseHelper.onExerciseClick(v, actions, exercise, position, expanded);
                return;
        }

            }
}
