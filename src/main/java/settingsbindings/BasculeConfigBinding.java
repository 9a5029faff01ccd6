/*
 * Wraps the bascule_config layout, whose root must be a LinearLayout, and finds its date field;
 * inflate builds the layout, while bind wraps one that is already built.
 */
package settingsbindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalnerix.R;

/** View binding of layout bascule_config. */
public final class BasculeConfigBinding {
    private final LinearLayout rootView;
    public final EditText dateEditText;

    private BasculeConfigBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.dateEditText = rootView.findViewById(R.id.date_edit_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BasculeConfigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then adding the view by hand gives bind the root
        // itself rather than the parent; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.bascule_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BasculeConfigBinding bind(View root) {
        // Throws ClassCastException if root is not a LinearLayout.
        return new BasculeConfigBinding((LinearLayout) root);
    }
}
