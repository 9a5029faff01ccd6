/*
 * Holds the views of the add-or-replace exercise screen: the close, retry and add-or-replace
 * buttons, the loading and error views, and the list. inflate builds the layout without attaching
 * it and bind wraps one that is already built; both reach the same constructor, which looks each
 * view up once.
 */
package trainingbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.zalnerix.R;

/** Binding of res/layout/fragment_add_or_replace_exercise.xml: its root and each view with an id. */
public final class FragmentAddOrReplaceExerciseBinding {
    public final View root;
    public final Button buttonClose;
    public final ProgressBar loadingView;
    public final View errorLayout;
    public final Button buttonRetry;
    public final RecyclerView recycler;
    public final View layoutButtonAddOrReplace;
    public final Button buttonAddOrReplace;

    /**
     * findViewById searches root and its descendants; an id the layout lacks leaves its field
     * null.
     */
    private FragmentAddOrReplaceExerciseBinding(View root) {
        this.root = root;
        buttonClose = root.findViewById(R.id.buttonClose);
        loadingView = root.findViewById(R.id.loadingView);
        errorLayout = root.findViewById(R.id.errorLayout);
        buttonRetry = root.findViewById(R.id.buttonRetry);
        recycler = root.findViewById(R.id.recycler);
        layoutButtonAddOrReplace = root.findViewById(R.id.layoutButtonAddOrReplace);
        buttonAddOrReplace = root.findViewById(R.id.buttonAddOrReplace);
    }

    public static FragmentAddOrReplaceExerciseBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The inflated root is returned unattached; parent only supplies layout parameters, so the
        // caller must add the view.
        return new FragmentAddOrReplaceExerciseBinding(inflater.inflate(R.layout.fragment_add_or_replace_exercise, parent, false));
    }

    public static FragmentAddOrReplaceExerciseBinding bind(View root) {
        return new FragmentAddOrReplaceExerciseBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
