/*
 * Click listener that calls onAdd on the stored ExerciseActions when kind is 0, and onClose for
 * every other kind value.
 */
package app.training;

import callbacks.ExerciseActions;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind; public final ExerciseActions actions;
    public ActionClickListener(ExerciseActions actions,int kind) { this.actions = actions; this.kind=kind;}
    @Override public final void onClick(View v) {
        // Cases 1, 2 and default all end in onClose, so only kind 0 leads to a different action.
        switch(kind){
            case 0:
                actions.onAdd();
                return;
            case 1:
                actions.onClose();
                return;
            case 2:
                actions.onClose();
                return;
            default:
                actions.onClose();
                return;
        }
    }
}
