package sessionclick;

import android.view.View;

import workoutdetails.WorkoutSummaryAdapter;

/** Opens the session of a summary row; row 0 is the header. */
public final class SessionClickListener implements View.OnClickListener {
    public final int position;
    public final WorkoutSummaryAdapter adapter;

    public SessionClickListener(int position, WorkoutSummaryAdapter adapter) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // position must be 1 or more: row n opens sessions entry n - 1, so row 3 opens entry 2.
        adapter.actions.onSessionSelected(adapter.sessions.get(position - 1));
    }
}
