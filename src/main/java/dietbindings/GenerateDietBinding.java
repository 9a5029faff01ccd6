/*
 * Holds the views of the generate_diet layout: three buttons, date and weight fields each with its
 * input layout, four drop-down options and a loading bar. All of them are looked up once by id on
 * a LinearLayout root. Callers get an instance from inflate, which creates the layout, or from
 * bind, which wraps a root that already exists.
 */
package dietbindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.textfield.TextInputLayout;
import com.zalnerix.R;

/** View binding of layout generate_diet. */
public final class GenerateDietBinding {
    private final LinearLayout rootView;
    public final Button actionButton;
    public final Button backButton;
    public final Button closeButton;
    public final TextInputLayout dateInputLayout;
    public final EditText dateEditText;
    public final AutoCompleteTextView firstOption;
    public final AutoCompleteTextView secondOption;
    public final AutoCompleteTextView thirdOption;
    public final AutoCompleteTextView fourthOption;
    public final ProgressBar loadingView;
    public final TextInputLayout weightInputLayout;
    public final EditText weightEditText;

    /**
     * Each field is fixed at construction. findViewById gives null for an id the root does not
     * contain, so a field can be null for a layout without that view.
     */
    private GenerateDietBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.actionButton = rootView.findViewById(R.id.action_button);
        this.backButton = rootView.findViewById(R.id.back_button);
        this.closeButton = rootView.findViewById(R.id.close_button);
        this.dateInputLayout = rootView.findViewById(R.id.date_input_layout);
        this.dateEditText = rootView.findViewById(R.id.date_edit_text);
        this.firstOption = rootView.findViewById(R.id.first_option);
        this.secondOption = rootView.findViewById(R.id.second_option);
        this.thirdOption = rootView.findViewById(R.id.third_option);
        this.fourthOption = rootView.findViewById(R.id.fourth_option);
        this.loadingView = rootView.findViewById(R.id.loading_view);
        this.weightInputLayout = rootView.findViewById(R.id.weight_input_layout);
        this.weightEditText = rootView.findViewById(R.id.weight_edit_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is always inflated without attaching, then added to parent only when asked, so
     * parent may be null when attachToParent is false.
     */
    public static GenerateDietBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.generate_diet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException when root is not a LinearLayout.
     */
    public static GenerateDietBinding bind(View root) {
        return new GenerateDietBinding((LinearLayout) root);
    }
}
