/*
 * Holds the workout details screen's root and the list, exit, validate and history views found in
 * it by id. inflate builds the tree from the layout without attaching it, and bind wraps a tree
 * already built. The constructor looks each view up once.
 */
package trainingbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.zalnerix.R;

/** Binding of res/layout/fragment_workout_details.xml: its root and each view with an id. */
public final class FragmentWorkoutDetailsBinding {
    public final View root;
    public final RecyclerView recycler;
    public final View exitButton;
    public final View validateButton;
    public final View historyButton;

    private FragmentWorkoutDetailsBinding(View root) {
        this.root = root;
        recycler = root.findViewById(R.id.recycler);
        // Exit and validate are typed only as View, so callers can set click listeners on them but
        // need a cast for anything button-specific.
        exitButton = root.findViewById(R.id.id_2131362076);
        validateButton = root.findViewById(R.id.id_2131362079);
        historyButton = root.findViewById(R.id.historyButton);
    }

    public static FragmentWorkoutDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentWorkoutDetailsBinding(inflater.inflate(R.layout.fragment_workout_details, parent, false));
    }

    public static FragmentWorkoutDetailsBinding bind(View root) {
        return new FragmentWorkoutDetailsBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
