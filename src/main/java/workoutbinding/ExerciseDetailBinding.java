/*
 * Holds an exercise detail block's root and the title text found in it by id. inflate builds the
 * block from its layout without attaching it. bind wraps a block already inside a larger tree, as
 * the exercise row does with its detail child.
 */
package workoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.zalnerix.R;

/** Binding of res/layout/exercise_detail.xml: its root and each view with an id. */
public final class ExerciseDetailBinding {
    public final View root;
    public final TextView title;

    private ExerciseDetailBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.title);
    }

    public static ExerciseDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ExerciseDetailBinding(inflater.inflate(R.layout.exercise_detail, parent, false));
    }

    public static ExerciseDetailBinding bind(View root) {
        return new ExerciseDetailBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
