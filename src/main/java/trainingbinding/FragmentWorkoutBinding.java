/*
 * Holds the workout screen's root and the filter container, list and finish button found in it by
 * id. inflate builds a fresh tree from the layout and bind wraps one already built. Each view is
 * looked up once, in the constructor, and the final fields never change afterwards.
 */
package trainingbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import com.zalnerix.R;

/** Binding of res/layout/fragment_workout.xml: its root and each view with an id. */
public final class FragmentWorkoutBinding {
    public final View root;
    public final View filterContainer;
    public final RecyclerView recycler;
    public final Button finishButton;

    private FragmentWorkoutBinding(View root) {
        this.root = root;
        filterContainer = root.findViewById(R.id.filterContainer);
        recycler = root.findViewById(R.id.recycler);
        finishButton = root.findViewById(R.id.finishButton);
    }

    public static FragmentWorkoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false for attachToRoot means parent only supplies layout params, so the caller
        // must add the returned root itself.
        return new FragmentWorkoutBinding(inflater.inflate(R.layout.fragment_workout, parent, false));
    }

    public static FragmentWorkoutBinding bind(View root) {
        return new FragmentWorkoutBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
