/*
 * Finds the routines search field in a root that is already inflated, once, when bind is called.
 */
package selftrainingbinding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.zalnerix.R;

/** Binding of res/layout/layout_search_objective.xml: the routines' search box. */
public final class SearchObjectiveBinding {
    public final View root;
    public final TextInputEditText etObsaLin;

    /**
     * etObsaLin is null if root has no view with that id.
     */
    private SearchObjectiveBinding(View root) {
        this.root = root;
        etObsaLin = root.findViewById(R.id.etObsaLin);
    }

    public static SearchObjectiveBinding bind(View root) {
        return new SearchObjectiveBinding(root);
    }
}
