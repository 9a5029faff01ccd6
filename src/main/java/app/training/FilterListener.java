package app.training;

import android.widget.TextView;

import dialogs.SingleSelectorDialog;

import selector.SelectionListener;

import ui.util.ActivityFilterOption;
import ui.util.StrengthMobilityOption;

import workoutactions.ExerciseActions;

/**
 * Applies a pick of the exercise filter: kind 0 picks among the owner's strength and mobility
 * options, any other kind among the activity options. Shows the option, filters the list and
 * closes the selector.
 */
public final class FilterListener implements SelectionListener {
    public final FilterFragment owner;
    public final TextView view;
    public final ExerciseActions actions;
    public final SingleSelectorDialog dialog;
    public final int kind;

    public FilterListener(FilterFragment owner, TextView view, ExerciseActions actions, SingleSelectorDialog dialog, int kind) {
        this.owner = owner;
        this.view = view;
        this.actions = actions;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(int index) {
        // The pick is recorded on the owner. index must be valid for the list of this kind.
        owner.selectedIndex = index;
        int nameRes;
        int idTypeWorkout;
        if (kind == 0) {
            // Kind 0 indexes the owner's live options list, so its order, not values(), decides
            // which option an index means.
            StrengthMobilityOption option = owner.strengthOptions.getValue().get(index);
            nameRes = option.nameRes;
            idTypeWorkout = option.idTypeWorkout;
        } else {
            // Other kinds index values() directly, so the enum's declaration order decides the
            // meaning of each index.
            ActivityFilterOption option = ActivityFilterOption.values()[index];
            nameRes = option.nameRes;
            idTypeWorkout = option.idTypeWorkout;
        }
        view.setText(nameRes);
        actions.filterExercises(idTypeWorkout);
        // The dialog closes only after the label is updated and the filter is requested.
        dialog.dismiss();
    }
}
