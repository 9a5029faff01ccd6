/*
 * Wraps the filter screen's count label and filter button; inflate and bind both end in the
 * private constructor, which finds the two views once.
 */
package trainingbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.zalnerix.R;

/** Binding of res/layout/fragment_filter.xml: its root and each view with an id. */
public final class FragmentFilterBinding {
    public final View root;
    public final TextView tvShowingExercises;
    public final Button buttonFilter;

    private FragmentFilterBinding(View root) {
        this.root = root;
        tvShowingExercises = root.findViewById(R.id.tvShowingExercises);
        buttonFilter = root.findViewById(R.id.buttonFilter);
    }

    public static FragmentFilterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentFilterBinding(inflater.inflate(R.layout.fragment_filter, parent, false));
    }

    public static FragmentFilterBinding bind(View root) {
        return new FragmentFilterBinding(root);
    }

    /**
     * Returns the same view as root, whichever factory made the binding.
     */
    public View getRoot() {
        return root;
    }
}
