/*
 * Lays out a workout's exercises in a RecyclerView. Row 0 is a header, rows 1 to n show
 * exercises.get(row - 1), and one last row holds a FilterHolder with an action button, so
 * getItemCount() is n + 2. getItemViewType() picks the holder kind from the row,
 * onCreateViewHolder() builds it, and onBindViewHolder() fills it: it chooses a status icon and
 * wires click listeners that report through the shared ExerciseActions. removeExercise() and
 * updateExercise() edit the exercise list in place and then notify the rows, adding one to each
 * list index for the header.
 */
package workoutdetails;

import androidx.core.content.ContextCompat;

import workoutactions.ExerciseActions;

import databinding.EditSerieBinding;
import workoutbinding.ExerciseRowBinding;
import workoutbinding.WorkoutHeaderBinding;

import bindings.ExerciseCardBinding;

import swipebinding.SwipeActionsBinding;

import app.training.ActionClickListener;
import app.training.CircuitPosition;
import app.training.ExerciseCardHolder;
import app.training.ExerciseHeaderData;
import app.training.ExerciseHeaderViewHolder;
import app.training.ExerciseRowHolder;
import app.training.FilterHolder;

import views.ViewTextSetter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;
import com.zalnerix.common.entities.api.training.Exercise;

import java.util.ArrayList;
import java.util.Iterator;

public final class WorkoutExercisesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ExerciseActions actions;
    /**
     * allowDelete, colorOn and colorOff are read only in onCreateViewHolder(), which hands them to
     * the new holders.
     */
    public final boolean allowDelete;
    /**
     * allowReorder matters only when isEditable is false; then the swipe-action card reports
     * through ActionClickListener instead of the per-exercise listener.
     */
    public final boolean allowReorder;
    public final int colorOff;
    public final int colorOn;
    public final String dateFormat;
    /**
     * This is the list passed to the constructor, held by reference. removeExercise() and
     * updateExercise() change this same list, and every row index depends on its size.
     */
    public final ArrayList<Exercise> exercises;
    public final ExerciseHeaderData headerData;
    public final boolean isEditable;
    public final RegionalConfigurationDataSettings regionalConfigSettings;

    public WorkoutExercisesAdapter(boolean isEditable, ExerciseHeaderData headerData, ArrayList<Exercise> listWorkout, ExerciseActions actions, RegionalConfigurationDataSettings regionalConfigSettings, boolean allowReorder, boolean allowDelete, int colorOn, int colorOff, String dateFormat) {
        this.isEditable = isEditable;
        this.headerData = headerData;
        this.exercises = listWorkout;
        this.actions = actions;
        this.regionalConfigSettings = regionalConfigSettings;
        this.allowReorder = allowReorder;
        this.allowDelete = allowDelete;
        this.colorOn = colorOn;
        this.colorOff = colorOff;
        this.dateFormat = dateFormat;
    }

    /**
     * View types come from getItemViewType(): 0 header, 2 filter row, 3 card for a circuit exercise. Every other
     * type, in practice 1, gets a plain exercise row.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            WorkoutHeaderBinding bindingHeader = WorkoutHeaderBinding.inflate(inflater, parent);
            return new ExerciseHeaderViewHolder(bindingHeader, this.dateFormat);
        }
        if (viewType == 2) {
            EditSerieBinding bindingFilter = EditSerieBinding.inflate(inflater, parent);
            return new FilterHolder(bindingFilter, this.allowDelete, this.colorOn, this.colorOff);
        }
        if (viewType == 3) {
            ExerciseCardBinding bindingCard = ExerciseCardBinding.inflate(inflater, parent);
            return new ExerciseCardHolder(bindingCard, this.regionalConfigSettings, this.allowDelete, this.colorOn);
        }
        ExerciseRowBinding bindingRow = ExerciseRowBinding.inflate(inflater, parent);
        return new ExerciseRowHolder(bindingRow, this.regionalConfigSettings, this.allowDelete, this.colorOn);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExerciseActions actions = this.actions;
        if (holder instanceof ExerciseHeaderViewHolder) {
            ExerciseHeaderViewHolder exerciseHeaderViewHolder = (ExerciseHeaderViewHolder) holder;
            exerciseHeaderViewHolder.bindHeader(this.headerData, actions);
            return;
        }
        // visible is 0, the value of View.VISIBLE; 8 below is View.GONE.
        int visible = 0;
        if (holder instanceof FilterHolder) {
            FilterHolder filterHolder = (FilterHolder) holder;
            EditSerieBinding binding = filterHolder.binding;
            TextView titleText = binding.textAddSerie;
            View itemView = filterHolder.itemView;
            ViewTextSetter.setText(itemView, 2131952559, titleText);
            FloatingActionButton actionButton = binding.buttonAddSerie;
            // When editable, the button takes the holder's own colours and reports action 0;
            // otherwise it gets a fixed background colour and reports action 1.
            if (this.isEditable) {
                actionButton.setBackgroundTintList(ColorStateList.valueOf(filterHolder.buttonColor));
                actionButton.setImageTintList(ColorStateList.valueOf(filterHolder.iconColor));
                actionButton.setOnClickListener(new ActionClickListener(actions, 0));
            } else {
                Context context = itemView.getContext();
                actionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131099826)));
                actionButton.setOnClickListener(new ActionClickListener(actions, 1));
            }
            // A non-selectable holder hides the title, the button and the whole row.
            boolean hidden = !filterHolder.selectable;
            int titleVisibility = hidden ? 8 : 0;
            binding.textAddSerie.setVisibility(titleVisibility);
            actionButton.setVisibility(hidden ? 8 : 0);
            itemView.setVisibility(hidden ? 8 : visible);
            return;
        }
        boolean allowReorder = this.allowReorder;
        ArrayList<Exercise> exercises = this.exercises;
        View itemView = holder.itemView;
        if (holder instanceof ExerciseCardHolder) {
            ExerciseCardHolder exerciseCardHolder = (ExerciseCardHolder) holder;
            // Card holders are bound only at view type 3 rows, so the current exercise is a
            // circuit one and the isCircuit() test below reduces to whether the previous exercise
            // is a circuit.
            int index = position - 1;
            Exercise exercise = exercises.get(index);
            // getItemCount() - 2 equals exercises.size(), the row of the last exercise: 5 exercises give 5.
            int lastItemPosition = getItemCount() - 2;
            // The result is INIT when there is no previous exercise, or when the previous one has
            // another idCircuit or is not a circuit. Otherwise it is NORMAL if the next exercise,
            // exercises.get(position), exists, shares the idCircuit and is a circuit, and END if
            // not. For circuit exercises A, B and C of one circuit at rows 1 to 3, A is INIT and B
            // is NORMAL. C is END because position 3 is not below size 3.
            int prevIndex = position - 2;
            // Where the exercise sits inside its circuit: first, in the middle or last.
            CircuitPosition circuitPosition = prevIndex >= 0
                    && exercises.get(index).getIdCircuit() == exercises.get(prevIndex).getIdCircuit()
                    && (!exercises.get(index).isCircuit() || exercises.get(prevIndex).isCircuit())
                    ? position < exercises.size()
                    && exercises.get(index).getIdCircuit() == exercises.get(position).getIdCircuit()
                    && exercises.get(position).isCircuit() ? CircuitPosition.NORMAL : CircuitPosition.END : CircuitPosition.INIT;
            exerciseCardHolder.bindExercise(exercise, actions, circuitPosition);
            ExerciseCardBinding binding = exerciseCardHolder.binding;
            AppCompatImageView statusIcon = binding.exerciseItem.statusIcon;
            Context context = binding.getRoot().getContext();
            String dateVal;
            int iconRes;
            // A completed exercise with a non-empty validation date gets one icon. An exercise
            // that is not completed and has a non-empty cancellation date gets a second. Both
            // other cases, including completed without a validation date, get a third.
            if (exercise.isCompleted() && (dateVal = exercise.getDateValidation()) != null
                    && dateVal.length() != 0) {
                iconRes = 2131231015;
            } else if (!exercise.isCompleted()) {
                String dateCancel = exercise.getDateCancelation();
                if (dateCancel != null && dateCancel.length() != 0) {
                    iconRes = 2131231008;
                } else {
                    iconRes = 2131231165;
                }
            } else {
                iconRes = 2131231165;
            }
            statusIcon.setImageDrawable(ContextCompat.getDrawable(context, iconRes));
            ExerciseRowBinding row = binding.exerciseItem;
            // The swipe icon image is set on every bind; only its tint and click handling depend
            // on the mode below.
            row.swipeActions.icon.setImageDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(), 2131231129));
            boolean isEditable = this.isEditable;
            // When the list is not editable but reordering is allowed, the card reports action 2,
            // and the frame is enabled only for an enabled holder. In every other case the card
            // gets a per-exercise listener carrying the exercise, the last exercise row and
            // isEditable.
            if (!isEditable && allowReorder) {
                row.swipeActions.icon.setImageTintList(ContextCompat.getColorStateList(binding.getRoot().getContext(), 2131099826));
                if (exerciseCardHolder.enabled) {
                    ((MaterialCardView) row.swipeActions.card).setOnClickListener(new ActionClickListener(actions, 2));
                    ((FrameLayout) row.swipeActions.frame).setEnabled(true);
                } else {
                    ((FrameLayout) row.swipeActions.frame).setEnabled(false);
                }
            } else {
                // The holder's position field is passed to ColorStateList.valueOf() as the tint
                // colour.
                row.swipeActions.icon.setImageTintList(ColorStateList.valueOf(exerciseCardHolder.position));
                ((MaterialCardView) row.swipeActions.card).setOnClickListener(new app.training.ExerciseClickListener(actions, exercise, lastItemPosition, isEditable, 0));
            }
            // The stored value is the adapter row; ExerciseClickListener subtracts one to reach
            // the exercise.
            itemView.setOnClickListener(new ExerciseClickListener(this, position, 0));
            return;
        }
        // Any holder that is not header, filter or card is cast to ExerciseRowHolder, matching the
        // default branch of onCreateViewHolder().
        ExerciseRowHolder exerciseRowHolder = (ExerciseRowHolder) holder;
        Exercise exercise = exercises.get(position - 1);
        int lastItemPosition = getItemCount() - 2;
        exerciseRowHolder.bindExercise(exercise, actions);
        ExerciseRowBinding binding = exerciseRowHolder.binding;
        TextView title = binding.detailLayout.title;
        int color = exerciseRowHolder.position;
        title.setTextColor(color);
        View root = binding.root;
        Context context = root.getContext();
        String dateVal;
        int iconRes;
        // Same three-way icon choice as for cards.
        if (exercise.isCompleted() && (dateVal = exercise.getDateValidation()) != null
                && dateVal.length() != 0) {
            iconRes = 2131231015;
        } else if (!exercise.isCompleted()) {
            String dateCancel = exercise.getDateCancelation();
            if (dateCancel != null && dateCancel.length() != 0) {
                iconRes = 2131231008;
            } else {
                iconRes = 2131231165;
            }
        } else {
            iconRes = 2131231165;
        }
        Drawable status = ContextCompat.getDrawable(context, iconRes);
        binding.statusIcon.setImageDrawable(status);
        SwipeActionsBinding swipeActions = binding.swipeActions;
        swipeActions.icon.setImageDrawable(ContextCompat.getDrawable(root.getContext(), 2131231129));
        Object card = swipeActions.card;
        Object icon = swipeActions.icon;
        boolean isEditable = this.isEditable;
        // Same two modes as for cards, but the reorder click reports action 3 and the per-exercise
        // listener gets type 1.
        if (!isEditable && allowReorder) {
            ((AppCompatImageView) icon).setImageTintList(ContextCompat.getColorStateList(root.getContext(), 2131099826));
            boolean disabled = !exerciseRowHolder.enabled;
            View frame = swipeActions.frame;
            if (!disabled) {
                ((MaterialCardView) card).setOnClickListener(new ActionClickListener(actions, 3));
                ((FrameLayout) frame).setEnabled(true);
            } else {
                ((FrameLayout) frame).setEnabled(false);
            }
        } else {
            ((AppCompatImageView) icon).setImageTintList(ColorStateList.valueOf(color));
            ((MaterialCardView) card).setOnClickListener(new app.training.ExerciseClickListener(actions, exercise, lastItemPosition, isEditable, 1));
        }
        itemView.setOnClickListener(new ExerciseClickListener(this, position, 1));
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        // This check comes before the list lookup. An empty list (count 2) therefore makes row 1
        // the type 2 row and never calls exercises.get(0).
        if (position == getItemCount() - 1) {
            return 2;
        }
        // Circuit exercises get the card layout, all others the plain row.
        if (this.exercises.get(position - 1).isCircuit()) {
            return 3;
        }
        return 1;
    }

    public void removeExercise(Exercise exercise) {
        // Matching is by getIdExerciseDetail(), so the argument need not be the stored instance.
        int position = indexOfExercise(exercise);
        if (position >= 0) {
            this.exercises.remove(position);
            int listPosition = position + 1;
            // The removed row is the list index plus one for the header.
            notifyItemRangeRemoved(listPosition, 1);
            // Every row from 1 to the end is rebound, because bound click listeners hold their row
            // number and circuit positions depend on neighbours. Without this, a shifted row would
            // select the exercise after the intended one. Removing index 1 of 4 leaves a count of
            // 5, so rows 1 to 4 are refreshed: three exercises and the last row.
            notifyItemRangeChanged(1, getItemCount() - 1);
        }
    }

    /**
     * Linear scan comparing getIdExerciseDetail() with ==. It returns the first match, so a
     * duplicate id resolves to the earlier exercise, and returns -1 when none matches.
     */
    public int indexOfExercise(Exercise exercise) {
        Iterator<Exercise> it = this.exercises.iterator();
        int index = 0;
        while (it.hasNext()) {
            Exercise ex = it.next();
            if (ex.getIdExerciseDetail() == exercise.getIdExerciseDetail()) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    public final int getItemCount() {
        // Two extra rows: the header at 0 and the action row at size + 1.
        return this.exercises.size() + 2;
    }

    public void updateExercise(Exercise exercise) {
        int position = indexOfExercise(exercise);
        if (position >= 0) {
            // Only the completion state and the two dates are copied onto the stored exercise;
            // other fields of the argument are ignored.
            Exercise item = this.exercises.get(position);
            item.setCompleted(exercise.isCompleted());
            item.setDateCancelation(exercise.getDateCancelation());
            item.setDateValidation(exercise.getDateValidation());
            // Rebinding the row recomputes its status icon from the copied fields.
            notifyItemChanged(position + 1);
        }
    }
}
