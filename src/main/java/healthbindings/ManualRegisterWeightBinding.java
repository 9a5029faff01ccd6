/*
 * Holds the date and weight fields and the save button of the manual_register_weight layout, found
 * once on its LinearLayout root. It builds itself by inflating the layout or by wrapping an
 * existing root.
 */
package healthbindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalnerix.R;

/** View binding of layout manual_register_weight. */
public final class ManualRegisterWeightBinding {
    private final LinearLayout rootView;
    public final EditText dateEditText;
    public final Button saveButton;
    public final EditText weightEditText;

    private ManualRegisterWeightBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.dateEditText = rootView.findViewById(R.id.date_edit_text);
        this.saveButton = rootView.findViewById(R.id.save_button);
        this.weightEditText = rootView.findViewById(R.id.weight_edit_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated detached and only added to parent when attachToParent is true; parent
     * must then be non-null.
     */
    public static ManualRegisterWeightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.manual_register_weight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a LinearLayout makes the cast throw.
     */
    public static ManualRegisterWeightBinding bind(View root) {
        return new ManualRegisterWeightBinding((LinearLayout) root);
    }
}
