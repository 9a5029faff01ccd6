/*
 * Handles clicks on a workout details screen by action type: types 0 and any unknown value
 * navigate back, and type 1 opens the exercise detail screen. The host is always cast to
 * WorkoutDetailsFragment, whose navigation controller and exercise details supply what the detail
 * screen needs.
 */
package trainingsession.ui;

import navigation.NavigationController;
import navigation.NavigationDestination;

import app.workout.ui.KotlinIntrinsics;

import android.view.View;

import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.workout.Execution;
import com.zalnerix.training.R;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;

import directions.ExerciseDetailArgs;

import workout.WorkoutHost;

public final class WorkoutFragmentClickListener implements View.OnClickListener {
    public final int type;
    public final WorkoutHost actions;

    public WorkoutFragmentClickListener(WorkoutHost workoutHost, int type) {
        this.type = type;
        this.actions = workoutHost;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 and the default case do the same thing; only type 1 differs.
        switch (this.type) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter(actions, "$actions");
                ((WorkoutDetailsFragment) actions).navigateBack();
                return;
            case 1: {
                KotlinIntrinsics.checkNotNullParameter(actions, "$actions");
                WorkoutDetailsFragment workoutDetailsFragment = (WorkoutDetailsFragment) actions;
                NavigationController navController = workoutDetailsFragment.navController;
                // A navigation controller that was never set causes an uninitialized-property
                // exception instead of a navigation.
                if (navController == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                // Exercise, executions and the two flags are all read from the fragment's current
                // exercise details and packed into one argument object.
                Exercise exercise = workoutDetailsFragment.getExerciseDetails().exercise;
                Execution[] executionArr = workoutDetailsFragment.getExerciseDetails().executions;
                boolean showDetails = workoutDetailsFragment.getExerciseDetails().showDetails;
                boolean mediaLoaded = workoutDetailsFragment.getExerciseDetails().mediaLoaded;
                KotlinIntrinsics.checkNotNullParameter(exercise, "exercise");
                KotlinIntrinsics.checkNotNullParameter(executionArr, "executions");
                ExerciseDetailArgs exerciseDetailArgs = new ExerciseDetailArgs(exercise, executionArr, showDetails, mediaLoaded);
                NavigationDestination currentDestination = navController.getCurrentDestination();
                // Navigation happens only when there is a current destination and it defines the
                // global exercise-detail action; otherwise the click does nothing.
                if (currentDestination == null || currentDestination.getAction(R.id.action_global_fragment_workout_exercisedetail) == null) {
                    return;
                }
                navController.navigate(exerciseDetailArgs);
                return;
            }
            default: {
                KotlinIntrinsics.checkNotNullParameter(actions, "$actions");
                ((WorkoutDetailsFragment) actions).navigateBack();
                return;
            }
        }
    }
}
