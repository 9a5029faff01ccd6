/*
 * Looks up the routines header's label, arrow and filter button once, from the given root, and
 * keeps them as fields.
 */
package selftrainingbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnerix.R;

/** Binding of res/layout/layout_routines_empty.xml: the routines shown, and the objective filter. */
public final class RoutinesHeaderBinding {
    public final View root;
    public final TextView showingRoutinesLabel;
    public final ImageView arrowIcon;
    public final View filterButton;

    /**
     * Private, so bind is the only way in; each findViewById returns null when root has no view
     * with that id.
     */
    private RoutinesHeaderBinding(View root) {
        this.root = root;
        showingRoutinesLabel = root.findViewById(R.id.showingRoutinesLabel);
        arrowIcon = root.findViewById(R.id.arrowIcon);
        filterButton = root.findViewById(R.id.filterButton);
    }

    /**
     * Inflates nothing; root must already hold the header layout.
     */
    public static RoutinesHeaderBinding bind(View root) {
        return new RoutinesHeaderBinding(root);
    }
}
