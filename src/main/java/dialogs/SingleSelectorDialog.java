package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import selector.SelectionListener;

import java.util.ArrayList;

/**
 * Lets the member pick one option of a list, the selected one checked; the pick goes to
 * onOptionSelected, which closes the dialog when it is done.
 */
public class SingleSelectorDialog extends DialogFragment {
    /** The dialog's style: the normal one. */
    public static final int STYLE = 0;
    /**
     * Must be set before an option is tapped. It gets the option's index and is what closes the
     * dialog.
     */
    public SelectionListener onOptionSelected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(requireContext());
        view.setOrientation(LinearLayout.VERTICAL);
        // A null title adds no title row.
        String title = requireArguments().getString("title");
        if (title != null) {
            TextView titleView = new TextView(requireContext());
            titleView.setText(title);
            view.addView(titleView);
        }
        ArrayList<String> options = requireArguments().getStringArrayList("options");
        for (int i = 0; i < options.size(); i++) {
            RadioButton option = new RadioButton(requireContext());
            option.setText(options.get(i));
            // An index outside the list, e.g. -1, leaves every option unchecked.
            option.setChecked(i == requireArguments().getInt("selected"));
            // Copied on each pass so that each listener keeps its own index.
            int index = i;
            option.setOnClickListener(v -> onOptionSelected.onItemSelected(index));
            view.addView(option);
        }
        return view;
    }
}
