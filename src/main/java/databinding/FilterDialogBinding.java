/*
 * Finds the container that the category filter dialog fills with rows, and the dialog's apply
 * button.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalnerix.R;

/** Binding of res/layout/filter_dialog.xml: its root and each view with an id. */
public final class FilterDialogBinding {
    public final View root;
    public final LinearLayout container;
    public final Button applyButton;

    private FilterDialogBinding(View root) {
        this.root = root;
        container = root.findViewById(R.id.container);
        applyButton = root.findViewById(R.id.applyButton);
    }

    /**
     * Inflated detached; CategoryFilterDialog returns getRoot() from onCreateView.
     */
    public static FilterDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FilterDialogBinding(inflater.inflate(R.layout.filter_dialog, parent, false));
    }

    public View getRoot() {
        return root;
    }
}
