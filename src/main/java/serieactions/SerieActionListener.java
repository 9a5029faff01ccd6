/*
 * Kotlin callback that runs when the remove-serie dialog is confirmed; it hands the serie captured
 * at construction to the fragment, treated as a WorkoutHost.
 */
package serieactions;

import com.zalnerix.common.entities.api.training.series.EditSerie;

import fragment.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import workout.WorkoutHost;

/** The confirm button of the remove-serie dialog: the host drops the serie. */
public final class SerieActionListener implements Function0<Unit> {
    public final BaseFragment fragment;
    public final EditSerie serie;
    public final int kind;

    public SerieActionListener(BaseFragment fragment, EditSerie serie, int kind) {
        this.fragment = fragment;
        this.serie = serie;
        this.kind = kind;
    }

    /**
     * The fragment must also implement WorkoutHost, or the cast throws ClassCastException;
     * Unit.INSTANCE is the value that Function0<Unit> callers expect back.
     */
    @Override
    public Unit invoke() {
        ((WorkoutHost) fragment).removeSerie(serie);
        return Unit.INSTANCE;
    }
}
