/*
 * Each switch gets its own listener holding the shared selection holder, the item's kind and the
 * item. On every check change it updates the selection held there, then tells holder.delegate.
 */
package listeners;

import android.widget.CompoundButton;

import app.training.ElementSelectionHolder;

import com.zalnerix.common.entities.api.training.addreplace.Activity;
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem;
import com.zalnerix.common.entities.api.training.addreplace.Sport;
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace;

/**
 * Keeps the selection in step with a row's switch: in mode 1 (replace) the checked activity (kind
 * 3) or sport (kind 2) is the only one selected; otherwise the elements to add are kept by id.
 */
public final class ElementCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ElementSelectionHolder holder;
    public final int kind;
    public final Object item;

    public ElementCheckedListener(ElementSelectionHolder holder, int kind, Object item) {
        this.holder = holder;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        ElementsSelectedToAddOrReplace selection = holder.selection;
        // The id is read before the mode test. Any kind other than 3 is cast to Sport, so item
        // must match kind.
        int id = kind == 3 ? ((Activity) item).getId() : ((Sport) item).getId();
        if (holder.mode == 1) {
            // Both lists are cleared first, so a new check replaces the previous pick and an
            // uncheck leaves nothing selected.
            selection.getActivitiesSelected().clear();
            selection.getSportsSelected().clear();
            if (checked && kind == 3) {
                selection.getActivitiesSelected().add((Activity) item);
            } else if (checked) {
                selection.getSportsSelected().add((Sport) item);
            }
        } else {
            // Removing by id before adding keeps one entry per id, e.g. checking id 7 twice still
            // leaves a single item 7.
            selection.getExercisesSelected().removeIf(element -> element.getId() == id);
            if (checked) {
                selection.getExercisesSelected().add(new ExercisesObjectiveFilterItem(id));
            }
        }
        holder.delegate.onSelectionChanged();
    }
}
