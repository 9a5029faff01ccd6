/*
 * Builds one exercise's detail screen as a RecyclerView list: an exercise row first, one editable
 * row per serie, an optional save row, and last a header row that carries the serie observation.
 * getItemCount and getItemViewType work out each row's type from the exercise's workout type and
 * the size of the serie list. onCreateViewHolder and onBindViewHolder then switch on those types
 * and on the holder classes. Save and add-serie clicks go to the shared WorkoutActions through
 * WorkoutActionClickListener with kinds 0 and 1.
 */
package app.obsalin.ui;

import app.workout.ui.KotlinIntrinsics;
import app.workout.ui.ScreenHelpers;

import android.view.ViewGroup;

import trainingsession.ui.EditSerieItem;
import trainingsession.ui.ExerciseHeaderHolder;
import trainingsession.ui.ExerciseItemHolder;
import trainingsession.ui.SerieFieldsHolder;
import trainingsession.ui.WorkoutActionClickListener;

import databinding.EditSerieBinding;
import databinding.ExerciseHeaderBinding;
import databinding.ExerciseItemBinding;
import databinding.SerieFieldsBinding;

import workout.WorkoutActions;

import androidx.core.content.ContextCompat;

import databind.BindingInflater;


import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;
import com.zalnerix.common.entities.api.TimeZoneData;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.series.EditSerie;
import com.zalnerix.common.entities.api.training.series.EditSerieData;
import com.zalnerix.common.entities.api.training.series.EditSerieList;
import com.zalnerix.training.R;
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseDetailsFragment;

public final class ExerciseDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final String title;
    public final EditSerieData serieData;
    public final Exercise exercise;
    public final WorkoutActions actions;
    public final RegionalConfigurationDataSettings regionalConfig;
    public final TimeZoneData timeZone;
    public final int exerciseIndex;
    /**
     * Only passed on to the edit row's holder when it is created.
     */
    public final int seriesLimit;
    /**
     * Set to the exercise-row holder most recently created in onCreateViewHolder; it stays null
     * until that row is first created.
     */
    public ExerciseItemHolder exerciseItemHolder;

    /**
     * Only title, exercise and actions are checked here; serieData, regionalConfig and timeZone
     * may arrive null, but a serie row needs the last two to be non-null when it binds.
     */
    public ExerciseDetailAdapter(String title, EditSerieData editSerieData, Exercise exercise, ObsaLinExerciseDetailsFragment actions, RegionalConfigurationDataSettings regionalConfigurationDataSettings, TimeZoneData timeZoneData, int exerciseIndex, int seriesLimit) {
        super();
        KotlinIntrinsics.checkNotNullParameter(title, "title");
        KotlinIntrinsics.checkNotNullParameter(exercise, "exercise");
        KotlinIntrinsics.checkNotNullParameter(actions, "actions");
        this.title = title;
        this.serieData = editSerieData;
        this.exercise = exercise;
        this.actions = actions;
        this.regionalConfig = regionalConfigurationDataSettings;
        this.timeZone = timeZoneData;
        this.exerciseIndex = exerciseIndex;
        this.seriesLimit = seriesLimit;
    }

    // Exercise row, one row per serie plus one when series exist, an edit row for
    // workout types 5 to 7, and the closing header row.
    @Override
    public int getItemCount() {
        int idTypeWorkout = this.exercise.getIdTypeWorkout();
        // The 1 added at the end is the exercise row at position 0, and the conditional 1 is the
        // edit row.
        int fixedRows = (5 <= idTypeWorkout && idTypeWorkout < 8 ? 1 : 0) + 1;
        int serieRows = 0;
        EditSerieData serieData = this.serieData;
        if (serieData != null) {
            EditSerieList memberWorkoutDetails = serieData.getMemberWorkoutDetails();
            if (memberWorkoutDetails != null) {
                // The extra 1 is the closing header row, so the header is counted only when a
                // serie list exists. With workout type 6 and 3 series the total is 1 + 1 + 3 + 1 =
                // 6.
                serieRows = memberWorkoutDetails.size() + 1;
            }
        }
        return fixedRows + serieRows;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the exercise row, 2 the header, 3 the edit row and 4 a serie row. With workout
        // type 6 and 3 series: position 0 is type 1, positions 1 to 3 are type 4, position 4 is
        // type 3 and position 5 is type 2.
        if (position == 0) {
            return 1;
        }
        // When there is no serie data the count is 1 or 2, and positions 0 and last already use up
        // every row, so no edit row or serie row appears.
        if (position == getItemCount() - 1) {
            return 2;
        }
        Exercise exercise = this.exercise;
        KotlinIntrinsics.checkNotNullParameter(exercise, "exercise");
        int idTypeWorkout = exercise.getIdTypeWorkout();
        // The -1 outside types 5 to 7 never equals a position, so every middle row becomes a serie
        // row.
        return position == ((5 <= idTypeWorkout && idTypeWorkout < 8) ? getItemCount() - 2 : -1) ? 3 : 4;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ExerciseItemHolder) {
            // The 384 and the other fixed arguments are passed straight to the holder's own
            // binding routine.
            ExerciseItemHolder.bindWithDefaults((ExerciseItemHolder) holder, this.title, this.exercise, this.actions, false, "", this.timeZone, this.regionalConfig, null, null, true, 384);
            return;
        }
        if (holder instanceof ExerciseHeaderHolder) {
            ExerciseHeaderHolder exerciseHeaderHolder = (ExerciseHeaderHolder) holder;
            Exercise exercise = this.exercise;
            KotlinIntrinsics.checkNotNullParameter(exercise, "exercise");
            exerciseHeaderHolder.bindExercise(exercise);
            ExerciseHeaderBinding exerciseHeaderBinding = exerciseHeaderHolder.binding;
            // GONE hides hiddenView without keeping its space, while primaryView and secondaryView
            // are made VISIBLE.
            exerciseHeaderBinding.hiddenView.setVisibility(8);
            exerciseHeaderBinding.primaryView.setVisibility(0);
            TabLayout tabLayout = exerciseHeaderBinding.tabLayout;
            // Selects the second tab, then makes the first tab INVISIBLE so it keeps its width in
            // the strip but cannot be seen.
            tabLayout.selectTab(tabLayout.getTabAt(1));
            TabLayout.Tab firstTab = tabLayout.getTabAt(0);
            View view = firstTab != null ? firstTab.view : null;
            if (view != null) {
                view.setVisibility(4);
            }
            exerciseHeaderBinding.secondaryView.setVisibility(0);
            return;
        }
        if (holder instanceof EditSerieItem) {
            EditSerieItem editSerieItem = (EditSerieItem) holder;
            WorkoutActions workoutActions = this.actions;
            KotlinIntrinsics.checkNotNullParameter(workoutActions, "actions");
            EditSerieBinding editSerieBinding = editSerieItem.binding;
            View itemView = editSerieItem.itemView;
            editSerieBinding.saveLabel.setText(itemView.getContext().getString(R.string.exercise_save_button));
            Context context = itemView.getContext();
            ColorStateList tint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_spring_new));
            FloatingActionButton floatingActionButton = editSerieBinding.saveButton;
            floatingActionButton.setBackgroundTintList(tint);
            // Kind 0 routes the save button click to WorkoutActions.
            floatingActionButton.setOnClickListener(new WorkoutActionClickListener(workoutActions, 0));
            return;
        }
        if (holder instanceof SerieFieldsHolder) {
            EditSerieData editSerieData = this.serieData;
            // With no serie data the serie row is left unbound; getItemCount gives no such rows in
            // that case anyway.
            if (editSerieData != null) {
                SerieFieldsHolder serieFieldsHolder = (SerieFieldsHolder) holder;
                int idTypeWorkout = this.exercise.getIdTypeWorkout();
                // Serie rows start at position 1, so position 1 binds serie index 0.
                Object obj2 = editSerieData.getMemberWorkoutDetails().get(position - 1);
                KotlinIntrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                EditSerie editSerie = (EditSerie) obj2;
                RegionalConfigurationDataSettings regionalConfigurationDataSettings = this.regionalConfig;
                KotlinIntrinsics.checkNotNullParameter(regionalConfigurationDataSettings, "regionalConfig");
                TimeZoneData timeZoneData = this.timeZone;
                KotlinIntrinsics.checkNotNullParameter(timeZoneData, "timeZoneData");
                WorkoutActions workoutActions2 = this.actions;
                KotlinIntrinsics.checkNotNullParameter(workoutActions2, "actions");
                // Passing the adapter position gives the label its number together with the
                // workout type.
                serieFieldsHolder.bindLabel(idTypeWorkout, position);
                SerieFieldsBinding serieFieldsBinding = serieFieldsHolder.binding;
                Context context2 = serieFieldsBinding.container.getContext();
                int color = ContextCompat.getColor(context2, R.color.green_spring_new);
                serieFieldsBinding.icon.setImageTintList(ColorStateList.valueOf(color));
                serieFieldsBinding.label.setTextColor(color);
                // Kind 1 routes the add button click to WorkoutActions.
                serieFieldsBinding.addButton.setOnClickListener(new WorkoutActionClickListener(workoutActions2, 1));
                serieFieldsHolder.bindFields(idTypeWorkout, editSerie, false, regionalConfigurationDataSettings, timeZoneData, workoutActions2);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = ScreenHelpers.inflaterOf(parent, "parent");
        if (viewType == 1) {
            ExerciseItemBinding exerciseItemBinding = (ExerciseItemBinding) BindingInflater.inflate(inflater, R.layout.exercise_item, parent, false, null);
            KotlinIntrinsics.checkNotNullExpressionValue(exerciseItemBinding, "inflate(...)");
            exerciseItemBinding.setIndex(this.exerciseIndex);
            ExerciseItemHolder exerciseItemHolder = new ExerciseItemHolder(exerciseItemBinding, false, false, this.exerciseIndex);
            // Keeps a reference to the new holder; if RecyclerView creates the row again, the
            // field points to the newer one.
            this.exerciseItemHolder = exerciseItemHolder;
            return exerciseItemHolder;
        }
        int i = this.exerciseIndex;
        if (viewType == 2) {
            ExerciseHeaderBinding exerciseHeaderBinding = (ExerciseHeaderBinding) BindingInflater.inflate(inflater, R.layout.exercise_header, parent, false, null);
            KotlinIntrinsics.checkNotNullExpressionValue(exerciseHeaderBinding, "inflate(...)");
            exerciseHeaderBinding.setIndex(i);
            // The header gets a null observation when there is no serie data.
            String observation = this.serieData != null ? this.serieData.getObservation() : null;
            return new ExerciseHeaderHolder(observation, exerciseHeaderBinding, false);
        }
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 3) {
            EditSerieBinding editSerieBinding = (EditSerieBinding) BindingInflater.inflate(inflater, R.layout.exercise_edit, parent, false, null);
            KotlinIntrinsics.checkNotNullExpressionValue(editSerieBinding, "inflate(...)");
            viewHolder = new EditSerieItem(this.serieData, editSerieBinding, false, this.exerciseIndex, this.seriesLimit);
        } else {
            SerieFieldsBinding serieFieldsBinding = (SerieFieldsBinding) BindingInflater.inflate(inflater, R.layout.serie_fields, parent, false, null);
            KotlinIntrinsics.checkNotNullExpressionValue(serieFieldsBinding, "inflate(...)");
            viewHolder = new SerieFieldsHolder(serieFieldsBinding, null, false, i);
        }
        return viewHolder;
    }
}
