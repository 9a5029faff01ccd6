package resumeholders;

import androidx.recyclerview.widget.RecyclerView;

import workoutbinding.WorkoutHeaderBinding;

/** The head of the workout summary; defaultImageUrl stands in for a missing goal background. */
public final class WorkoutResumeViewHolder extends RecyclerView.ViewHolder {
    public final WorkoutHeaderBinding binding;
    public final String defaultImageUrl;

    public WorkoutResumeViewHolder(WorkoutHeaderBinding binding, String defaultImageUrl) {
        // The item view is the binding's root, so the binding must be inflated before the holder
        // is built.
        super(binding.root);
        this.binding = binding;
        this.defaultImageUrl = defaultImageUrl;
    }
}
