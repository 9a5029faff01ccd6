/*
 * Shows the sports followed by the activities in one list, each row an ElementSelectionHolder
 * built with the mode, the delegate and the shared selection. Every position gets its own view
 * type, so a holder is only ever bound to one position, and the viewType handed to each holder
 * equals its position.
 */
package app.training;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.SelectionDelegate;

import com.zalnerix.common.entities.api.training.addreplace.Activity;
import com.zalnerix.common.entities.api.training.addreplace.Sport;
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace;

import databinding.ElementSelectionBinding;

import java.util.List;

/** The sports, then the activities, to pick from in the holder's mode; each row's view type is its position. */
public final class ElementsAdapter extends RecyclerView.Adapter<ElementSelectionHolder> {
    private final List<Sport> sports;
    private final List<Activity> activities;
    private final int mode;
    private final SelectionDelegate delegate;
    private final ElementsSelectedToAddOrReplace selection;

    public ElementsAdapter(List<Sport> sports, List<Activity> activities, int mode, SelectionDelegate delegate,
                           ElementsSelectedToAddOrReplace selection) {
        this.sports = sports;
        this.activities = activities;
        this.mode = mode;
        this.delegate = delegate;
        this.selection = selection;
    }

    @Override
    public int getItemCount() {
        return sports.size() + activities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView recycles holders only within a view type, so returning the position keeps
        // each holder tied to one row.
        return position;
    }

    @Override
    public ElementSelectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ElementSelectionHolder(ElementSelectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent),
                mode, delegate, selection, viewType);
    }

    @Override
    public void onBindViewHolder(ElementSelectionHolder holder, int position) {
        // Example: with 2 sports and 3 activities the count is 5; position 1 binds sports.get(1)
        // and position 3 binds activities.get(3 - 2), the second activity.
        if (position < sports.size()) {
            holder.bindSport(sports.get(position));
        } else {
            holder.bindActivity(activities.get(position - sports.size()));
        }
    }
}
