/*
 * Turns the list held in a PairData's second slot into one TextView row per Template, labelled
 * with its description or, when that is null or empty, the anonymous-routine string. A tap passes
 * that row's Template to the delegate's onTemplateSelected.
 */
package app.obsalin.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.common.entities.api.obsalin.Template;
import com.zalnerix.training.R;

import java.util.List;

import tuples.PairData;

/** The routines of one objective, one row each by description; a row opens its routine. */
public final class PackExercisesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ObsaLinDelegate delegate;
    private final List<Template> templates;

    @SuppressWarnings("unchecked")
    public PackExercisesAdapter(Context context, ObsaLinDelegate delegate, PairData pair) {
        this.context = context;
        this.delegate = delegate;
        // The cast checks only that second is a List; each element is cast to Template when its
        // row is bound.
        this.templates = (List<Template>) pair.second;
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Template template = templates.get(position);
        // Example: a description of "" shows the anonymous-routine text instead.
        String description = template.getDescription();
        ((TextView) holder.itemView).setText(description == null || description.isEmpty()
                ? context.getString(R.string.self_training_anonymous_routine) : description);
        holder.itemView.setOnClickListener(v -> delegate.onTemplateSelected(template));
    }
}
