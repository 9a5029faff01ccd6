/*
 * Binds one row of a selectable list of activities or sports, showing the name, the image loaded
 * through Glide, a switch for the selection state and an overlay view. In mode 1 only one item may
 * be chosen: the row whose id matches the first entry of the matching selected list is checked,
 * and every other row gets a visible overlay with a blocking click listener. In any other mode the
 * switch is checked when some selected exercise filter item has the item's id. The switch's
 * listener is cleared before its state is set and an ElementCheckedListener is attached
 * afterwards, so restoring state on a recycled row does not reach the previous row's listener.
 */
package app.training;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import callbacks.SelectionDelegate;

import databinding.ElementSelectionBinding;

import helpers.ExerciseHelper;

import listeners.ElementCheckedListener;

import android.view.View;
import android.widget.ImageView;

import com.zalnerix.common.customutils.CustomCompactSwitch;
import com.zalnerix.common.entities.api.training.addreplace.Activity;
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem;
import com.zalnerix.common.entities.api.training.addreplace.Sport;
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace;

import java.util.ArrayList;

public final class ElementSelectionHolder extends RecyclerView.ViewHolder {

    public final ElementSelectionBinding binding;
    /**
     * Mode 1 selects the single-choice logic with the overlay; any other value uses the
     * exercise-filter id check and never touches the overlay.
     */
    public final int mode;

    public final SelectionDelegate delegate;
    /**
     * Selection state read on every bind to decide the switch and overlay state.
     */
    public final ElementsSelectedToAddOrReplace selection;

    /**
     * Fixed at construction and pushed into the binding on every bind.
     */
    public final int position;

    public ElementSelectionHolder(
            ElementSelectionBinding binding,
            int mode,
            SelectionDelegate delegate,
            ElementsSelectedToAddOrReplace elementsSelected,
            int position
    ) {
        super(binding.root);
        this.binding = binding;
        this.mode = mode;
        this.delegate = delegate;
        this.selection = elementsSelected;
        this.position = position;
    }

    public final void bindActivity(final Activity itemActivity) {
        binding.setPosition(position);
        binding.tvAddOrReplaceElement.setText(itemActivity.getName());

        String imgUrl = itemActivity.getPhoto();
        ImageView image = binding.ivAddOrReplaceElement;
        // Only this request has an error fallback, which is a second request with a null model.
        Glide.with(image).load(imgUrl)
                .error(Glide.with(image).load((String) null)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(image);

        int mode = this.mode;
        CustomCompactSwitch checkbox = binding.switchAddOrReplaceElement;
        ElementsSelectedToAddOrReplace selection = this.selection;

        View stateLayout = binding.viewDisabledOverlay;
        checkbox.setOnCheckedChangeListener(null);
        if (mode == 1) {

            ArrayList<Activity> arr = selection.getActivitiesSelected();
            // Example: if the selected list holds id 4, the row with id 4 is checked and open, a
            // row with id 7 is unchecked and overlaid, and an empty list leaves every row
            // unchecked and clickable.
            if (!arr.isEmpty() && arr.get(0).getId() == itemActivity.getId()) {
                checkbox.setChecked(true);
                // 8 is View.GONE and 0 is View.VISIBLE.
                stateLayout.setVisibility(8);
                stateLayout.setOnClickListener(null);
            } else if (!arr.isEmpty() && arr.get(0).getId() != itemActivity.getId()) {
                checkbox.setChecked(false);
                stateLayout.setVisibility(0);
                stateLayout.setOnClickListener(ExerciseHelper.BLOCKING_CLICK_LISTENER);
            } else {
                checkbox.setChecked(false);
                stateLayout.setVisibility(8);
                stateLayout.setOnClickListener(null);
            }

        } else {
            // any(...)
            boolean isChecked = false;
            // The activity id is compared with the ids in the selected exercises list, not the
            // selected activities list.
            for (ExercisesObjectiveFilterItem item : selection.getExercisesSelected()) {
                if (item.getId() == itemActivity.getId()) {
                    isChecked = true;
                    break;
                }
            }
            checkbox.setChecked(isChecked);
        }

        // Kind 3 tells the listener the item is an activity; bindSport passes 2 for a sport.
        checkbox.setOnCheckedChangeListener(new ElementCheckedListener(this, 3, itemActivity));
    }

    public final void bindSport(final Sport itemSport) {
        binding.setPosition(this.position);
        binding.tvAddOrReplaceElement.setText(itemSport.getName());
        // getImage() must be non-null here, whereas bindActivity hands the photo URL straight to
        // Glide.
        String imgUrl = itemSport.getImage().getUrl();
        ImageView image = binding.ivAddOrReplaceElement;
        Glide.with(image).load(imgUrl)
                .error(Glide.with(image).load((String) null)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(image);
        int mode = this.mode;
        CustomCompactSwitch checkbox = binding.switchAddOrReplaceElement;
        ElementsSelectedToAddOrReplace selection = this.selection;

        View stateLayout = binding.viewDisabledOverlay;
        checkbox.setOnCheckedChangeListener(null);
        if (mode == 1) {

        // Same single-choice rule as bindActivity, applied to the selected sports list.
        ArrayList<Sport> arr = selection.getSportsSelected();
            if (!arr.isEmpty() && arr.get(0).getId()== itemSport.getId()) {
                checkbox.setChecked(true);
                stateLayout.setVisibility(8);
                stateLayout.setOnClickListener(null);
            } else if (!arr.isEmpty() && arr.get(0).getId() != itemSport.getId()) {
                checkbox.setChecked(false);
                stateLayout.setVisibility(0);
                stateLayout.setOnClickListener(ExerciseHelper.BLOCKING_CLICK_LISTENER);
            } else {
                checkbox.setChecked(false);
                stateLayout.setVisibility(8);
                stateLayout.setOnClickListener(null);
            }

        } else {
            // any(...)
            boolean isChecked = false;
            // Sports are also matched against the selected exercise filter ids.
            for (ExercisesObjectiveFilterItem item : selection.getExercisesSelected()) {
                if (item.getId() == itemSport.getId()) {
                    isChecked = true;
                    break;
                }
            }
            checkbox.setChecked(isChecked);
        }

        checkbox.setOnCheckedChangeListener(new ElementCheckedListener(this, 2, itemSport));
    }
}
