/*
 * Holds the workout header's root and the toolbar, title, training image and workout name found in
 * it by id. inflate builds the header from its layout without attaching it, and bind wraps a
 * header already built.
 */
package workoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.zalnerix.R;
import trainingviews.HeaderToolbar;

/** Binding of res/layout/workout_header.xml: its root and each view with an id. */
public final class WorkoutHeaderBinding {
    public final View root;
    public final HeaderToolbar toolbar;
    public final TextView title;
    public final AppCompatImageView imageTraining;
    public final TextView workoutName;

    private WorkoutHeaderBinding(View root) {
        this.root = root;
        // The toolbar is a HeaderToolbar, which finds its back button when its own inflation
        // finishes. That button is therefore already set once this binding reads the inflated
        // tree.
        toolbar = root.findViewById(R.id.toolbar);
        title = root.findViewById(R.id.title);
        imageTraining = root.findViewById(R.id.imageTraining);
        workoutName = root.findViewById(R.id.workoutName);
    }

    public static WorkoutHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new WorkoutHeaderBinding(inflater.inflate(R.layout.workout_header, parent, false));
    }

    public static WorkoutHeaderBinding bind(View root) {
        return new WorkoutHeaderBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
