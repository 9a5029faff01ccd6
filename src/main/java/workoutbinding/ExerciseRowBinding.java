/*
 * Holds one exercise row of the workout list: its colour strip, preview image, execution, name and
 * series texts and status icon, plus three nested blocks. inflate builds the row from its layout
 * and bind wraps a row already built. The constructor looks every view up once. It binds the swipe
 * actions, repeat layout and exercise detail children through their own bind methods, so each
 * nested binding points into this row's views instead of inflating new ones.
 */
package workoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalnerix.R;
import databinding.RowBindingImpl;
import swipebinding.SwipeActionsBinding;

/** Binding of res/layout/exercise_row.xml: its root and each view with an id. */
public final class ExerciseRowBinding {
    public final View root;
    public final View viewColorExecution;
    public final ShapeableImageView imagePreviewExercise;
    public final TextView tvExecution;
    public final TextView tvExercise;
    public final TextView tvSeries;
    public final AppCompatImageView statusIcon;
    public final SwipeActionsBinding swipeActions;
    public final RowBindingImpl repeatLayout;
    public final ExerciseDetailBinding detailLayout;

    private ExerciseRowBinding(View root) {
        this.root = root;
        viewColorExecution = root.findViewById(R.id.viewColorExecution);
        imagePreviewExercise = root.findViewById(R.id.imagePreviewExercise);
        tvExecution = root.findViewById(R.id.tvExecution);
        tvExercise = root.findViewById(R.id.tvExercise);
        tvSeries = root.findViewById(R.id.tvSeries);
        statusIcon = root.findViewById(R.id.statusIcon);
        swipeActions = SwipeActionsBinding.bind(root.findViewById(R.id.swipeActions));
        repeatLayout = RowBindingImpl.bind(root.findViewById(R.id.repeatLayout));
        // ExerciseDetailBinding.bind searches for its title only inside this detail child, so a
        // view with the same title id elsewhere in the row is never picked.
        detailLayout = ExerciseDetailBinding.bind(root.findViewById(R.id.detailLayout));
    }

    public static ExerciseRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ExerciseRowBinding(inflater.inflate(R.layout.exercise_row, parent, false));
    }

    public static ExerciseRowBinding bind(View root) {
        return new ExerciseRowBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
