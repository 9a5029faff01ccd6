/*
 * Carries the arguments for the global action to the exercise-detail screen and turns them into a
 * Bundle and back. Both directions use the same four keys.
 */
package directions;

import android.os.Bundle;

import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.workout.Execution;
import com.zalnerix.training.R;

import navigation.NavDirections;

/** An exercise's detail: the exercise, the executions to pick from, and how its card shows. */
public final class ExerciseDetailArgs implements NavDirections {
    public final Exercise exercise;
    public final Execution[] executions;
    public final boolean showDetails;
    public final boolean mediaLoaded;

    public ExerciseDetailArgs(Exercise exercise, Execution[] executions, boolean showDetails, boolean mediaLoaded) {
        this.exercise = exercise;
        this.executions = executions;
        this.showDetails = showDetails;
        this.mediaLoaded = mediaLoaded;
    }

    /**
     * The reverse of getArguments: a missing key gives null for the exercise or executions and
     * false for either flag.
     */
    public static ExerciseDetailArgs fromBundle(Bundle bundle) {
        return new ExerciseDetailArgs((Exercise) bundle.getSerializable("exercise"), (Execution[]) bundle.getSerializable("executions"),
                bundle.getBoolean("showDetails"), bundle.getBoolean("mediaLoaded"));
    }

    /**
     * navigate(NavDirections) passes this id together with getArguments on to navigate.
     */
    @Override
    public int getActionId() {
        return R.id.action_global_fragment_workout_exercisedetail;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is made on each call, so a caller changing it affects neither the fields
        // nor later calls.
        Bundle bundle = new Bundle();
        bundle.putSerializable("exercise", exercise);
        bundle.putSerializable("executions", executions);
        bundle.putBoolean("showDetails", showDetails);
        bundle.putBoolean("mediaLoaded", mediaLoaded);
        return bundle;
    }
}
