/*
 * Each holder is built once with its click handler and exercise. Its TextView shows the performed
 * date of the first session in the list last bound.
 */
package historicaladapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.SwitchClickListener;

import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.historical.HistoricalSession;

import historicalsessions.HistoricalSessionsClickHandler;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

/** Row of an earlier session of an exercise, by its date; tapping it opens the session's detail. */
public final class HistoricalSessionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Replaced by every bind, so whatever reads it through this holder sees the current row's list
     * rather than the list at construction.
     */
    public final Ref.ObjectRef<ArrayList<HistoricalSession>> sessionHistoryRef = new Ref.ObjectRef<>();
    public final HistoricalSessionsClickHandler clickHandler;
    public final Exercise exercise;

    public HistoricalSessionViewHolder(TextView row, HistoricalSessionsClickHandler clickHandler, Exercise exercise) {
        super(row);
        this.clickHandler = clickHandler;
        this.exercise = exercise;
        row.setOnClickListener(new SwitchClickListener(9, this));
    }

    public void bind(ArrayList<HistoricalSession> series) {
        // An empty list leaves the row text empty instead of reading index 0.
        sessionHistoryRef.element = series;
        ((TextView) itemView).setText(series.isEmpty() ? "" : series.get(0).getDatePerformed());
    }
}
