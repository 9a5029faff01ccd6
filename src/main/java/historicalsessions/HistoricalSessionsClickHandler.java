package historicalsessions;

import com.zalnerix.training.trainingsession.fragment.HistoricalSessionsFragment;

/** Takes the taps on an exercise's earlier sessions to their screen. */
public final class HistoricalSessionsClickHandler {
    /**
     * The screen the taps go to. It is set once and never changed.
     */
    public final HistoricalSessionsFragment fragment;

    public HistoricalSessionsClickHandler(HistoricalSessionsFragment fragment) {
        this.fragment = fragment;
    }
}
