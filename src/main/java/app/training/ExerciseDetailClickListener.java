/*
 * Click listener that passes its stored exercise to ListActions.onRepeatExercise whatever its
 * kind.
 */
package app.training;

import callbacks.ListActions;

import android.view.View;

import com.zalnerix.common.entities.api.training.Exercise;

public final class ExerciseDetailClickListener implements View.OnClickListener{
    public final int kind;
    public final ListActions actions;
    public final Exercise exercise;
    /**
     * The card holder creates it with kind 0 and the row holder with kind 1.
     */
    public ExerciseDetailClickListener(ListActions actions,Exercise exercise,int kind) { this.kind = kind; this.actions = actions; this.exercise = exercise; }
    @Override public final void onClick(View v) { actions.onRepeatExercise(exercise); }
}
