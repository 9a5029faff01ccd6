/*
 * On a click it lists every execution name, preselects the one equal to the card's current
 * execution text and opens a single-choice dialog. Choosing an option writes its name to the card,
 * passes that execution to the host and closes the dialog.
 */
package detailclicks;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zalnerix.common.entities.api.training.workout.Execution;

import dialogs.SingleSelectorDialog;

import factories.SelectorFactory;

import trainingsession.ui.ExerciseItemHolder;

import workout.WorkoutHost;

import java.util.ArrayList;

/** Lets the member pick the execution of the exercise: the card shows it and the host keeps it. */
public final class ExerciseDetailsClickListener implements View.OnClickListener {
    public final ExerciseItemHolder holder;
    public final FragmentManager fragmentManager;
    public final Execution[] executions;
    public final WorkoutHost host;
    public final int kind;

    public ExerciseDetailsClickListener(ExerciseItemHolder holder, FragmentManager fragmentManager, Execution[] executions, WorkoutHost host, int kind) {
        this.holder = holder;
        this.fragmentManager = fragmentManager;
        this.executions = executions;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> names = new ArrayList<>();
        // Stays -1 when no name matches the card text.
        int selected = -1;
        for (Execution execution : executions) {
            // contentEquals compares with the TextView's CharSequence directly. An execution with
            // a null name is never matched but is still added, so positions stay aligned with the
            // executions array. For executions [A, null, B] and the text B, selected is 2. If two
            // names match, the later one wins.
            if (execution.getName() != null && execution.getName().contentEquals(holder.binding.tvExecution.getText())) {
                selected = names.size();
            }
            names.add(execution.getName());
        }
        SingleSelectorDialog dialog = SelectorFactory.createSingleSelector(selected, null, names);
        // index points straight into executions, because names has exactly one entry per
        // execution, in the same order.
        dialog.onOptionSelected = index -> {
            holder.binding.tvExecution.setText(executions[index].getName());
            host.onExecutionSelected(executions[index]);
            dialog.dismiss();
        };
        // The tag is fixed, so every dialog opened here shares it in the fragment manager.
        dialog.show(fragmentManager, "TAG_SINGLE_SELECTOR_EXECUTION");
    }
}
