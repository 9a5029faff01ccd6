/*
 * Wraps an inflated or existing exercise_card view and looks up its circuit-laps label, its
 * connector view and the included row, which it wraps in its own ExerciseRowBinding.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.zalnerix.R;
import workoutbinding.ExerciseRowBinding;

/** Binding of res/layout/exercise_card.xml: its root and each view with an id. */
public final class ExerciseCardBinding {
    public final View root;
    public final TextView tvCircuitLaps;
    public final ExerciseRowBinding exerciseItem;
    public final View viewConnector;

    private ExerciseCardBinding(View root) {
        this.root = root;
        tvCircuitLaps = root.findViewById(R.id.tvCircuitLaps);
        exerciseItem = ExerciseRowBinding.bind(root.findViewById(R.id.exerciseItem));
        viewConnector = root.findViewById(R.id.viewConnector);
    }

    public static ExerciseCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: parent only supplies layout params, and the caller, such as a
        // RecyclerView, adds the view itself.
        return new ExerciseCardBinding(inflater.inflate(R.layout.exercise_card, parent, false));
    }

    public static ExerciseCardBinding bind(View root) {
        return new ExerciseCardBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
