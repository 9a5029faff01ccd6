/*
 * Click listener for a FilterFragment: kind 0 and any unknown kind open the filter through the
 * fragment's actions, while kind 1 shows a single-choice dialog whose options depend on the
 * current filter type. Filter types 5 and 7 list the fragment's strength options, type 0 lists
 * every ActivityFilterOption, and other types do nothing. The chosen option goes to a
 * FilterListener that also receives the showing-exercises text view and the dialog.
 */
package app.training;

import androidx.fragment.app.FragmentManager;

import dialogs.SingleSelectorDialog;

import factories.SelectorFactory;

import ui.util.ActivityFilterOption;
import ui.util.StrengthMobilityOption;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class FilterClickListener implements View.OnClickListener {

    public final int kind;
    public final FilterFragment owner;

    public FilterClickListener(FilterFragment owner,int kind) {
        this.owner=owner;
        this.kind=kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                owner.actions.openFilter();
                return;
            case 1: {
                FilterFragment owner = this.owner;
                int filterType = owner.filter.getFilterType();
                // No dialog appears unless the fragment has a FragmentManager; with a null one the
                // click does nothing.
                if (filterType == 5 || filterType == 7) {
                    TextView view = owner.binding.tvShowingExercises;
                    FragmentManager fragmentManager = owner.fragmentManager;
                    if (fragmentManager != null) {
                        ArrayList<String> names = new ArrayList<>();
                        // strengthOptions.getValue() must be non-null here; each option's name
                        // resource is resolved through getString to build the dialog labels.
                        for (StrengthMobilityOption option : owner.strengthOptions.getValue()) {
                            names.add(owner.getString(option.nameRes));
                        }
                        // The fragment's selectedIndex preselects an option, and FilterListener
                        // kind 0 marks the strength list where kind 1 marks the activity list.
                        SingleSelectorDialog dialog = SelectorFactory.createSingleSelector(owner.selectedIndex, null, names);
                        dialog.onOptionSelected = new FilterListener(owner, view, owner.actions, dialog, 0);
                        // Each list uses its own dialog tag, so the two selectors are shown under
                        // different names in the FragmentManager.
                        dialog.show(fragmentManager, "TAG_SINGLE_SELECTOR_STRENGHT_AND_MOVILITY");
                    }
                } else if (filterType == 0) {
                    TextView view2 = owner.binding.tvShowingExercises;
                    FragmentManager fragmentManager2 = owner.fragmentManager;
                    if (fragmentManager2 != null) {
                        ArrayList<String> names2 = new ArrayList<>();
                        for (ActivityFilterOption option2 : ActivityFilterOption.values()) {
                            names2.add(owner.getString(option2.nameRes));
                        }
                        SingleSelectorDialog dialog2 = SelectorFactory.createSingleSelector(owner.selectedIndex, null, names2);
                        dialog2.onOptionSelected = new FilterListener(owner, view2, owner.actions, dialog2, 1);
                        dialog2.show(fragmentManager2, "TAG_SINGLE_SELECTOR_ACTIVITY");
                    }
                }
                return;
            }
            default:
                owner.actions.openFilter();
                return;
        }
    }
}
