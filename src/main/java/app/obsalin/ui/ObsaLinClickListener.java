/*
 * Handles the two header buttons of the objective screen, chosen by kind. Kind 0 dispatches a back
 * press to the host activity of the delegate fragment. Any other kind opens a single-choice dialog
 * listing a reset entry and then the objective names, and wires an ObjectiveSelectorCallback to it
 * that applies the choice and closes the dialog.
 */
package app.obsalin.ui;

import app.workout.ui.KotlinIntrinsics;

import dialogs.SingleSelectorDialog;

import factories.SelectorFactory;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import android.view.View;

import com.zalnerix.training.R;
import com.zalnerix.training.obsalin.fragment.ObsaLinFragment;

import java.util.ArrayList;
import java.util.Map;

public final class ObsaLinClickListener implements View.OnClickListener {
    public final int kind;
    public final ObjectiveSearchHolder holder;

    public ObsaLinClickListener(ObjectiveSearchHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ObjectiveSearchHolder holder = this.holder;
        switch (kind) {
            case 0:
                // Toolbar back button
                KotlinIntrinsics.checkNotNullParameter(holder, "this$0");
                FragmentActivity activity = ((ObsaLinFragment) holder.delegate).getHostActivity();
                // If the fragment has no host activity, nothing happens.
                OnBackPressedDispatcher dispatcher = activity != null ? activity.getOnBackPressedDispatcher() : null;
                if (dispatcher != null) {
                    dispatcher.onBackPressed();
                }
                break;
            default:
                // Opens the objective selector; the first entry clears the filter
                KotlinIntrinsics.checkNotNullParameter(holder, "this$0");
                Map map = holder.objectives;
                // With no objectives that have templates, the click does nothing.
                if (!map.isEmpty()) {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(holder.itemView.getContext().getString(R.string.self_training_objective_search_hint));
                    // The names follow the map's iteration order, which the callback relies on to
                    // map entry n back to key n - 1; two objectives give a three-entry list.
                    arrayList.addAll(map.values());
                    SingleSelectorDialog dialog = SelectorFactory.createSingleSelector(holder.ownerId, null, arrayList);
                    // The callback is attached before show, so a choice made in the dialog reaches
                    // it.
                    dialog.onOptionSelected = new ObjectiveSelectorCallback(holder, dialog);
                    dialog.show(holder.fragmentManager, "TAG_SINGLE_SELECTOR_OBJECTIVE");
                }
                break;
        }
    }
}
