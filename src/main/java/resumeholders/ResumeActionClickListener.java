/*
 * Click handler that sends each click, whatever view it comes from, to ResumeActions.onBack().
 */
package resumeholders;

import android.view.View;

import workoutactions.ResumeActions;

/** The back button of the workout summary. */
public final class ResumeActionClickListener implements View.OnClickListener {
    public final ResumeActions actions;
    public final int kind;

    public ResumeActionClickListener(ResumeActions actions, int kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        actions.onBack();
    }
}
