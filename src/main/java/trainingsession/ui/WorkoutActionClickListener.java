/*
 * Maps a numeric action type to a call on WorkoutActions when a view is clicked.
 */
package trainingsession.ui;

import app.workout.ui.KotlinIntrinsics;

import android.view.View;

import workout.WorkoutActions;

public final class WorkoutActionClickListener implements View.OnClickListener {
    public final int type;
    public final WorkoutActions actions;

    public WorkoutActionClickListener(WorkoutActions workoutActions, int type) {
        this.type = type;
        this.actions = workoutActions;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 and 1 both navigate back; any other value, such as the 2 used for the exercise
        // close button, closes the workout.
        switch (this.type) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter(actions, "$actions");
                actions.navigateBack();
                return;
            case 1:
                KotlinIntrinsics.checkNotNullParameter(actions, "$actions");
                actions.navigateBack();
                return;
            default:
                KotlinIntrinsics.checkNotNullParameter(actions, "$actions");
                actions.closeWorkout();
                return;
        }
    }
}
