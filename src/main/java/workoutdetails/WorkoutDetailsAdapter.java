/*
 * Shows one exercise's workout details as a RecyclerView list. Position 0 is the exercise summary
 * row and the last position is the header row with observations, tabs and notes. Rows for the
 * series in editSerieData sit between them, and types 5 to 7 add an add-serie row just before the
 * last. getItemCount and getItemViewType share the same position arithmetic. onCreateViewHolder
 * turns each view type into a holder, and onBindViewHolder fills it by holder class, sending
 * clicks to the WorkoutHost. The enabled flag picks between colored, active controls and a fixed
 * color with an alternative click handler.
 */
package workoutdetails;

import clickactions.IndexedClickListener;

import detailclicks.ExerciseDetailsClickListener;

import tablisteners.TabSelectionListener;

import views.ViewTextSetter;

import textwatchers.NotesTextWatcher;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;
import com.zalnerix.common.entities.api.TimeZoneData;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.historical.HistoricalSession;
import com.zalnerix.common.entities.api.training.series.EditSerie;
import com.zalnerix.common.entities.api.training.series.EditSerieData;
import com.zalnerix.common.entities.api.training.series.EditSerieList;
import com.zalnerix.common.entities.api.training.workout.Execution;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;

import trainingsession.ui.EditSerieItem;
import trainingsession.ui.ExerciseHeaderHolder;
import trainingsession.ui.ExerciseItemHolder;
import trainingsession.ui.RemoveSerieClickListener;
import trainingsession.ui.SerieFieldsHolder;
import trainingsession.ui.WorkoutFragmentClickListener;

import databinding.EditSerieBinding;
import databinding.ExerciseHeaderBinding;
import databinding.ExerciseItemBinding;
import databinding.SerieFieldsBinding;

import workout.WorkoutHost;

/**
 * All inputs are fixed at construction; only the two cached holder fields change, and only inside
 * onCreateViewHolder.
 */
public final class WorkoutDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until a view type 2 row is created, then replaced on each creation, so it holds the
     * most recently created header holder.
     */
    public ExerciseHeaderHolder headerHolder;
    /**
     * Cached so that a detached exercise row can be handed back by onCreateViewHolder instead of
     * being inflated again.
     */
    public ExerciseItemHolder exerciseHolder;
    /**
     * When true, controls get their active colors and action listeners; when false, they get one
     * fixed color resource and a WorkoutFragmentClickListener.
     */
    public final boolean enabled;
    public final String title;
    public final Exercise exercise;
    public final Execution[] executions;
    public final HistoricalSession[] series;
    public final EditSerieData editSerieData;
    public final WorkoutHost actions;
    public final RegionalConfigurationDataSettings regionalConfig;
    public final TimeZoneData timeZoneData;
    public final FragmentManager childFragmentManager;
    public final boolean historical;
    /**
     * Passed to each holder when it is created; the bind code reads the holder's own readOnly
     * copy, not this field.
     */
    public final boolean readOnly;
    /**
     * Applied to every inflated binding and passed to the exercise, add-serie and serie holders;
     * iconColor goes only to the add-serie row.
     */
    public final int primaryColor;
    public final int iconColor;

    /**
     * The fragment is stored as a WorkoutHost, which every click listener and binder below
     * receives.
     */
    public WorkoutDetailsAdapter(boolean enabled, String title, Exercise exercise, Execution[] executions, HistoricalSession[] series, EditSerieData editSerieData, WorkoutDetailsFragment workoutHost, RegionalConfigurationDataSettings regionalConfigurationDataSettings, TimeZoneData timeZoneData, FragmentManager fragmentManager, boolean historical, boolean readOnly, int primaryColor, int iconColor) {
        this.enabled = enabled;
        this.title = title;
        this.exercise = exercise;
        this.executions = executions;
        this.series = series;
        this.editSerieData = editSerieData;
        this.actions = workoutHost;
        this.regionalConfig = regionalConfigurationDataSettings;
        this.timeZoneData = timeZoneData;
        this.childFragmentManager = fragmentManager;
        this.historical = historical;
        this.readOnly = readOnly;
        this.primaryColor = primaryColor;
        this.iconColor = iconColor;
    }

    @Override
    public final int getItemCount() {
        // For example, type 6 with three series gives 1 + 1 + (3 + 1) = 6 rows, while type 2 with
        // three series gives 0 + 1 + 4 = 5.
        int idTypeWorkout = this.exercise.getIdTypeWorkout();
        EditSerieData editSerieData = this.editSerieData;
        int serieItems = 0;
        // serieItems counts the serie rows plus the last row, so with no data or a null list the
        // list holds only the exercise row, plus the last row for types 5 to 7.
        if (editSerieData != null) {
            EditSerieList memberWorkoutDetails = editSerieData.getMemberWorkoutDetails();
            if (memberWorkoutDetails != null) {
                serieItems = memberWorkoutDetails.size() + 1;
            }
        }
        // Workout types 5 to 7 get one extra row for editing the series
        return ((!(5 <= idTypeWorkout && idTypeWorkout <= 7) ? 1 : 0) ^ 1) + 1 + serieItems;
    }

    // 1 = exercise row, 2 = last row, 3 = serie edit row (workout types 5 to 7 only), 4 = serie rows
    @Override
    public final int getItemViewType(int i) {
        // Position 0 is tested first, so when the count is 2 and count minus 2 is also 0, the
        // exercise row wins over the edit row.
        if (i == 0) {
            return 1;
        }
        // With six rows for type 6, position 5 is the last row, position 4 is the edit row, and
        // positions 1 to 3 are serie rows.
        if (i == getItemCount() - 1) {
            return 2;
        }
        int idTypeWorkout = this.exercise.getIdTypeWorkout();
        // For types outside 5 to 7 the target is -1, which no position matches, so no row gets
        // type 3.
        if (i == ((((5 <= idTypeWorkout && idTypeWorkout < 8) ? 1 : 0) ^ 1) != 0 ? -1 : getItemCount() - 2)) {
            return 3;
        }
        return 4;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        String str;
        Exercise exercise = this.exercise;
        RegionalConfigurationDataSettings regionalConfigurationDataSettings = this.regionalConfig;
        TimeZoneData timeZoneData = this.timeZoneData;
        boolean z2 = this.enabled;
        WorkoutHost actions = this.actions;
        // The exercise row is bound only when editSerieData is present; otherwise the holder is
        // returned untouched.
        if (holder instanceof ExerciseItemHolder) {
            EditSerieData editSerieData = this.editSerieData;
            if (editSerieData != null) {
                // This takes the date of the first series entry, when there is one.
                EditSerieList serieList = editSerieData.getMemberWorkoutDetails();
                String sessionHistoricalDate = serieList == null || serieList.isEmpty() ? null : serieList.get(0).getDatePerformed();
                ExerciseItemHolder exerciseItemHolder = (ExerciseItemHolder) holder;
                String title = this.title;
                Execution[] executionList = this.executions;
                FragmentManager fragmentManager = this.childFragmentManager;
                HistoricalSession[] series = this.series;
                boolean z3 = this.historical;
                // The last flag argument is left to its default value
                ExerciseItemHolder.bindWithDefaults(exerciseItemHolder, title, exercise, actions, z3, sessionHistoricalDate, timeZoneData, regionalConfigurationDataSettings, series, executionList, false, 512);
                ExerciseItemBinding exerciseItemBinding = exerciseItemHolder.binding;
                if (z3) {
                    // Historical views keep the workout type button invisible but still taking
                    // space; types 5 to 7 otherwise show it.
                    exerciseItemBinding.buttonWorkoutType.setVisibility(4);
                } else {
                    int idTypeWorkout = exercise.getIdTypeWorkout();
                    if (5 <= idTypeWorkout && idTypeWorkout <= 7) {
                        exerciseItemBinding.buttonWorkoutType.setVisibility(0);
                        exerciseItemBinding.buttonWorkoutType.setOnClickListener(new WorkoutFragmentClickListener(actions, 1));
                    } else {
                        exerciseItemBinding.buttonWorkoutType.setVisibility(4);
                    }
                }
                // With no executions, the details icon keeps whatever tint, listener and
                // visibility the layout or an earlier bind gave it, because the holder may be
                // reused.
                if (executionList.length == 0) {
                    return;
                }
                View viewItemView = exerciseItemHolder.itemView;
                if (z2) {
                    ImageView imageviewExerciseDetails = exerciseItemBinding.imageviewExerciseDetails;
                    Context context = viewItemView.getContext();
                    // Enabled rows open exercise details through the fragment manager; disabled
                    // rows get the fixed color and hand the click to the host.
                    imageviewExerciseDetails.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131099756)));
                    exerciseItemBinding.imageviewExerciseDetails.setOnClickListener(new ExerciseDetailsClickListener(exerciseItemHolder, fragmentManager, executionList, actions, 3));
                } else {
                    ImageView imageviewExerciseDetails2 = exerciseItemBinding.imageviewExerciseDetails;
                    Context context = viewItemView.getContext();
                    imageviewExerciseDetails2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131099826)));
                    exerciseItemBinding.imageviewExerciseDetails.setOnClickListener(new WorkoutFragmentClickListener(actions, 2));
                }
                // The icon is removed from layout for read-only holders, after its listener was
                // set.
                exerciseItemBinding.imageviewExerciseDetails.setVisibility(exerciseItemHolder.readOnly ? 8 : 0);
                return;
            }
            return;
        }
        if (holder instanceof ExerciseHeaderHolder) {
            ExerciseHeaderHolder exerciseHeaderHolder = (ExerciseHeaderHolder) holder;
            exerciseHeaderHolder.bindExercise(exercise);
            ExerciseHeaderBinding exerciseHeaderBinding = exerciseHeaderHolder.binding;
            TextView textView = exerciseHeaderBinding.textObservations;
            String observations = exercise.getObservations();
            // The getter is read twice, so the second read is still null-guarded; an empty or
            // missing value falls back to a string resource.
            if (observations != null && observations.length() != 0) {
                str = exercise.getObservations();
                if (str == null) {
                    str = "";
                }
            } else {
                str = exerciseHeaderHolder.itemView.getContext().getString(2131953188);
            }
            textView.setText(str);
            TabLayout tabLayoutTabsFragment = exerciseHeaderBinding.tabLayoutTabsFragment;
            // The tab listener is added once per holder: an equal listener is not added again.
            tabLayoutTabsFragment.addOnTabSelectedListener(new TabSelectionListener(10, exerciseHeaderHolder));
            NotesTextWatcher notesTextWatcher = new NotesTextWatcher(exerciseHeaderHolder, 2, actions);
            boolean z4 = exerciseHeaderHolder.readOnly;
            TextView textView2 = exerciseHeaderBinding.textNotes;
            View notesCover = exerciseHeaderBinding.viewNotesCover;
            // When editable, the cover is removed and its listener cleared, and the watcher is
            // detached before being attached again so that rebinding does not knowingly add a
            // second copy.
            if (!z4) {
                notesCover.setVisibility(8);
                notesCover.setOnClickListener(null);
                textView2.removeTextChangedListener(notesTextWatcher);
                textView2.addTextChangedListener(notesTextWatcher);
                return;
            } else {
                // Read-only mode lays a clickable cover over the notes, stops reporting edits, and
                // hides the underline and hint so the field looks like plain text.
                notesCover.setVisibility(0);
                notesCover.setOnClickListener(new IndexedClickListener(4));
                textView2.removeTextChangedListener(notesTextWatcher);
                exerciseHeaderBinding.viewNotesUnderline.setVisibility(8);
                textView2.setHint("");
                return;
            }
        }
        // Only serie rows reach the next check; without editSerieData nothing is bound.
        if (!(holder instanceof EditSerieItem)) {
            EditSerieData serieData = this.editSerieData;
            if ((holder instanceof SerieFieldsHolder) && serieData != null) {
                SerieFieldsHolder serieFieldsHolder = (SerieFieldsHolder) holder;
                int idTypeWorkout2 = exercise.getIdTypeWorkout();
                // Serie rows start at position 1, so position i shows list entry i minus 1; these
                // rows exist only when the list is non-null.
                EditSerie editSerie = serieData.getMemberWorkoutDetails().get(i - 1);
                int idTypeWorkout3 = exercise.getIdTypeWorkout();
                // For types 5 to 7 this equals the serie count, since the item count is 1 + 1 +
                // size + 1; the -2 case is never read, because the removal block below also
                // requires types 5 to 7.
                int itemCount = (((5 <= idTypeWorkout3 && idTypeWorkout3 < 8) ? 1 : 0) ^ 1) != 0 ? -2 : getItemCount() - 3;
                serieFieldsHolder.bindLabel(idTypeWorkout2, i);
                SerieFieldsBinding serieFieldsBinding = serieFieldsHolder.binding;
                if (5 <= idTypeWorkout2 && idTypeWorkout2 < 8 && !serieFieldsHolder.readOnly) {
                    // With one serie the remove button stays hidden, so a workout never drops
                    // below one serie from here; with two or more it shows.
                    if (itemCount < 2) {
                        serieFieldsBinding.buttonRemoveSerie.setVisibility(8);
                    } else {
                        serieFieldsBinding.buttonRemoveSerie.setVisibility(0);
                        int i2;
                        // Enabled rows use the holder's accent color, and others use the same
                        // fixed color resource used by the other disabled controls; the listener
                        // gets the enabled flag too.
                        if (z2) {
                            i2 = serieFieldsHolder.accentColor;
                        } else {
                            Context context3 = serieFieldsBinding.rootLayout.getContext();
                            i2 = ContextCompat.getColor(context3, 2131099826);
                        }
                        serieFieldsBinding.imageRemoveSerie.setImageTintList(ColorStateList.valueOf(i2));
                        serieFieldsBinding.textRemoveSerie.setTextColor(i2);
                        serieFieldsBinding.buttonRemoveSerie.setOnClickListener(new RemoveSerieClickListener(z2, actions, editSerie));
                    }
                } else {
                    serieFieldsBinding.buttonRemoveSerie.setVisibility(8);
                }
                // Fields are bound for every serie row, including read-only ones and types outside
                // 5 to 7.
                serieFieldsHolder.bindFields(idTypeWorkout2, editSerie, z2, regionalConfigurationDataSettings, timeZoneData, actions);
                return;
            }
            return;
        }
        EditSerieItem editSerieItem = (EditSerieItem) holder;
        EditSerieBinding editSerieBinding = editSerieItem.binding;
        TextView textView3 = editSerieBinding.textAddSerie;
        View view = editSerieItem.itemView;
        // The add-serie label is set from a string resource on every bind.
        ViewTextSetter.setText(view, 2131951691, textView3);
        FloatingActionButton floatingActionButton = editSerieBinding.buttonAddSerie;
        // Disabled rows get only the fixed background tint, so the icon tint stays as the layout
        // or an earlier bind left it.
        if (z2) {
            floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(editSerieItem.buttonColor));
            floatingActionButton.setImageTintList(ColorStateList.valueOf(editSerieItem.iconColor));
            floatingActionButton.setOnClickListener(new EditSerieClickListener(editSerieItem, 1, actions));
        } else {
            Context context4 = view.getContext();
            floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context4, 2131099826)));
            floatingActionButton.setOnClickListener(new WorkoutFragmentClickListener(actions, 0));
        }
        boolean hidden = editSerieItem.hidden;
        // A hidden edit row removes its label, its button and the whole item view from layout.
        int i22 = hidden ? 8 : 0;
        editSerieBinding.textAddSerie.setVisibility(i22);
        floatingActionButton.setVisibility(hidden ? 8 : 0);
        view.setVisibility(hidden ? 8 : 0);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflaterE = LayoutInflater.from(parent.getContext());
        boolean z = this.readOnly;
        int i = this.primaryColor;
        if (viewType == 1) {
            // The exercise row is created once and reused while it is not shown
            if (this.exerciseHolder == null || this.exerciseHolder.itemView.getParent() != null) {
                // A new holder is built whenever the cached one is still attached, so two visible
                // exercise rows never share one view.
                ExerciseItemBinding exerciseItemBinding = ExerciseItemBinding.inflate(layoutInflaterE, parent);
                exerciseItemBinding.setPrimaryColor(i);
                this.exerciseHolder = new ExerciseItemHolder(exerciseItemBinding, z, false, i);
            }
            ExerciseItemHolder exerciseItemHolder = this.exerciseHolder;
            return exerciseItemHolder;
        }
        if (viewType == 2) {
            ExerciseHeaderBinding exerciseHeaderBinding = ExerciseHeaderBinding.inflate(layoutInflaterE, parent);
            exerciseHeaderBinding.setPrimaryColor(i);
            EditSerieData editSerieData = this.editSerieData;
            // The header holder is built with the observation from editSerieData, or null when
            // there is no data, and stored in headerHolder.
            ExerciseHeaderHolder exerciseHeaderHolder = new ExerciseHeaderHolder(editSerieData != null ? editSerieData.getObservation() : null, exerciseHeaderBinding, z);
            this.headerHolder = exerciseHeaderHolder;
            return exerciseHeaderHolder;
        }
        if (viewType == 3) {
            EditSerieBinding editSerieBinding = EditSerieBinding.inflate(layoutInflaterE, parent);
            // The add-serie row takes the data and both colors, which it later reads back as
            // buttonColor and iconColor.
            return new EditSerieItem(this.editSerieData, editSerieBinding, this.readOnly, this.primaryColor, this.iconColor);
        }
        // Any view type other than 1, 2 or 3 becomes a serie row, which gets the child fragment
        // manager.
        SerieFieldsBinding serieFieldsBinding = SerieFieldsBinding.inflate(layoutInflaterE, parent);
        return new SerieFieldsHolder(serieFieldsBinding, this.childFragmentManager, z, this.primaryColor);
    }
}
