/*
 * Wraps the training sessions screen: its list and a floating layout, whose close button sits in a
 * nested binding. inflate and bind both reach the constructor, which builds the nested binding
 * from the view with id floatingLayout.
 */
package trainingbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.zalnerix.R;

/** Binding of res/layout/fragment_sessions_training.xml: its root and each view with an id. */
public final class FragmentSessionsTrainingBinding {
    public final View root;
    public final RecyclerView recycler;
    public final FloatingLayoutBinding floatingLayout;

    private FragmentSessionsTrainingBinding(View root) {
        this.root = root;
        recycler = root.findViewById(R.id.recycler);
        // The nested binding searches only inside floatingLayout, so floatingClose must be one of
        // its descendants; floatingLayout must exist, because its binding calls findViewById on
        // it.
        floatingLayout = new FloatingLayoutBinding(root.findViewById(R.id.floatingLayout));
    }

    public static FragmentSessionsTrainingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentSessionsTrainingBinding(inflater.inflate(R.layout.fragment_sessions_training, parent, false));
    }

    public static FragmentSessionsTrainingBinding bind(View root) {
        return new FragmentSessionsTrainingBinding(root);
    }

    public View getRoot() {
        return root;
    }

    /** Binding of the floating layout: its root and its close button. */
    public static final class FloatingLayoutBinding {
        public final View root;
        public final View closeButton;

        /**
         * Package-private, so only code in this package, such as the outer binding, creates it.
         */
        FloatingLayoutBinding(View root) {
            this.root = root;
            closeButton = root.findViewById(R.id.floatingClose);
        }
    }
}
