/*
 * Click listener for ListActions: kinds 0, 1 and 2 call onClose and any other kind calls
 * onConfirm.
 */
package app.training;

import callbacks.ListActions;

import android.view.View;

public final class SelectorClickListener implements View.OnClickListener {
    public final int kind; public final ListActions actions;
    public SelectorClickListener(ListActions actions,int kind) { this.actions = actions;this.kind=kind; }
    @Override public final void onClick(View v) {
        switch(kind){
            case 0:
                actions.onClose();
                return;
            case 1:
                actions.onClose();
                return;

            case 2:
                actions.onClose();
                return;

            // Example: kind 3 confirms; only kinds outside the range 0 to 2 reach onConfirm.
            default:
                actions.onConfirm();
                return;
        }
    }
}
