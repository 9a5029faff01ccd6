/*
 * Fills the header row's binding from an ExerciseHeaderData: the heading text, the image loaded by
 * Glide, the workout name, and the toolbar's back button, which is wired to the given actions.
 */
package app.training;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ui.util.DateFormatter;

import workoutactions.ExerciseActions;
import workoutbinding.WorkoutHeaderBinding;

/** The first row of a session's exercise list. */
public final class ExerciseHeaderViewHolder extends RecyclerView.ViewHolder {
    public final WorkoutHeaderBinding binding;
    public final String dateFormat;

    public ExerciseHeaderViewHolder(WorkoutHeaderBinding binding, String dateFormat) {
        super(binding.root);
        this.binding = binding;
        this.dateFormat = dateFormat;
    }

    /** Title, or the completion date in dateFormat; image; workout name; back closes the list. */
    public void bindHeader(ExerciseHeaderData data, ExerciseActions actions) {
        // A null date shows the title; otherwise the date string is parsed with DateFormatter's
        // default pattern and written again in dateFormat, with UTC passed as the zone.
        binding.title.setText(data.getDate() == null ? data.getTitle()
                : DateFormatter.format(DateFormatter.parse(DateFormatter.defaultPattern, data.getDate()), dateFormat, "UTC"));
        Glide.with(binding.imageTraining).load(data.getUrlImage()).into(binding.imageTraining);
        binding.workoutName.setText(data.getNameWorkout());
        binding.workoutName.setVisibility(View.VISIBLE);
        binding.toolbar.getToolbarBinding().backButton.setOnClickListener(new SelectorClickListener(actions, 0));
    }
}
