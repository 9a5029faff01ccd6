package helpers;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import callbacks.ExerciseActions;

import com.zalnerix.R;
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;
import com.zalnerix.common.entities.api.training.Exercise;

import java.util.ArrayList;
import java.util.List;

/** What the exercise rows share: their series text and the actions offered on an exercise. */
public final class ExerciseHelper {
    /**
     * Menu item ids, handed to ExerciseActions as the action picked. Keep them distinct.
     */
    public static final int VALIDATE = 1;
    public static final int CANCEL = 2;
    public static final int REPLACE = 3;
    public static final int DELETE = 4;

    /** Takes the taps on a row that may not be picked now. */
    public static final View.OnClickListener BLOCKING_CLICK_LISTENER = view -> {
    };

    private ExerciseHelper() {
    }

    /** The planned work, e.g. "3 x 12 · 20 kg · 500 m · 00:10:00", leaving out what is not set. */
    public static String formatSeries(Context context, Exercise exercise, RegionalConfigurationDataSettings regionalConfig) {
        List<String> parts = new ArrayList<>();
        // Series and repetitions show only together, and only when there is at least one series.
        if (exercise.getSeries() > 0 && exercise.getRepetitions() != null) {
            parts.add(exercise.getSeries() + " x " + exercise.getRepetitions());
        }
        if (exercise.getWeight() != null) {
            // Units come from regionalConfig. Weight and distance print as they are stored.
            parts.add(exercise.getWeight() + " " + regionalConfig.getKilogramsText());
        }
        if (exercise.getDistance() != null) {
            parts.add(exercise.getDistance() + " " + regionalConfig.getMetersText());
        }
        if (exercise.getDuration() != null) {
            parts.add(exercise.getDuration());
        }
        // When nothing is set, the result is an empty string.
        return String.join(" · ", parts);
    }

    /**
     * Offers the actions on an exercise in a menu at view: validate and cancel, and when the list
     * is editable (expanded) also replace and delete. The pick goes to actions.
     */
    public static void onExerciseClick(View view, ExerciseActions actions, Exercise exercise, int position, boolean expanded) {
        // Anchored to view and built anew on each click.
        PopupMenu menu = new PopupMenu(view.getContext(), view);
        menu.getMenu().add(0, VALIDATE, 0, R.string.training_validate);
        menu.getMenu().add(0, CANCEL, 0, R.string.training_cancel);
        if (expanded) {
            menu.getMenu().add(0, REPLACE, 0, R.string.training_replace);
            menu.getMenu().add(0, DELETE, 0, R.string.training_delete);
        }
        menu.setOnMenuItemClickListener(item -> {
            actions.onExerciseAction(exercise, item.getItemId());
            // Returning true marks the click as handled.
            return true;
        });
        menu.show();
    }
}
