/*
 * Packs the exercise, title, executions, earlier sessions and three flags into a Bundle under
 * fixed keys. NavigationController.navigate receives that Bundle together with the action id.
 */
package historicalsessions;

import android.os.Bundle;

import com.zalnerix.R;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.historical.HistoricalSession;
import com.zalnerix.common.entities.api.training.workout.Execution;

import navigation.NavDirections;

/** To the detail of an earlier session of an exercise: its series, under the exercise's name. */
public final class HistoricalSessionDetailDirections implements NavDirections {
    /**
     * Filled once in the constructor and returned as is by getArguments, so every call hands out
     * the same Bundle and a change one caller makes to it is seen by later ones.
     */
    private final Bundle arguments = new Bundle();

    public HistoricalSessionDetailDirections(Exercise exercise, String title, Execution[] executions, HistoricalSession[] series,
            boolean editable, boolean mediaLoaded, boolean completed) {
        arguments.putSerializable("exercise", exercise);
        arguments.putString("title", title);
        arguments.putSerializable("executions", executions);
        arguments.putSerializable("series", series);
        arguments.putBoolean("editable", editable);
        arguments.putBoolean("mediaLoaded", mediaLoaded);
        arguments.putBoolean("completed", completed);
    }

    @Override
    public int getActionId() {
        return R.id.id_2131363083;
    }

    @Override
    public Bundle getArguments() {
        return arguments;
    }
}
