/*
 * On every tap, asks the host screen to add a serie. The item and kind it is built with stay
 * readable on its public fields but do not change what a tap does.
 */
package workoutdetails;

import android.view.View;

import trainingsession.ui.EditSerieItem;

import workout.WorkoutHost;

/** The add-serie button of an exercise's detail. */
public final class EditSerieClickListener implements View.OnClickListener {
    public final EditSerieItem item;
    public final int kind;
    public final WorkoutHost host;

    public EditSerieClickListener(EditSerieItem item, int kind, WorkoutHost host) {
        this.item = item;
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.addSerie();
    }
}
