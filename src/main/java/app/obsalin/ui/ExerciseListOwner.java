/*
 * Lists a title row and then one row per exercise, all as padded TextViews, so the count is
 * exercises.size() + 1. Positions are shifted by one: position 0 is the title and position n is
 * exercises.get(n - 1).
 */
package app.obsalin.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseListFragment;

import java.util.List;

/** A routine session's exercises under a header with its name; a row picks its exercise. */
public final class ExerciseListOwner extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final String title;
    public final List<Exercise> exercises;
    public final ObsaLinExerciseListFragment callback;

    public ExerciseListOwner(String title, List<Exercise> exercises, ObsaLinExerciseListFragment callback) {
        this.title = title;
        this.exercises = exercises;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return exercises.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(24, 24, 24, 24);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        // Example: with three exercises the count is 4, and position 3 shows the name of
        // exercises.get(2).
        row.setText(position == 0 ? title : exercises.get(position - 1).getExercise());
        if (position > 0) {
            // Only exercise rows get a listener; it is given the adapter position, which still
            // counts the title row.
            row.setOnClickListener(new ExerciseClickListener(this, position, 0));
        }
    }
}
