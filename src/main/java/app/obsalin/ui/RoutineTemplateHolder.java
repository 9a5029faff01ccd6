package app.obsalin.ui;

import androidx.recyclerview.widget.RecyclerView;

import trainingbinding.TemplateItemBinding;

/** Row holder of a routine that the filter found. */
public final class RoutineTemplateHolder extends RecyclerView.ViewHolder {
    public final TemplateItemBinding binding;

    public RoutineTemplateHolder(TemplateItemBinding binding) {
        // The row's view is the binding's root. The binding is kept so bind code can reach the
        // row's views.
        super(binding.root);
        this.binding = binding;
    }
}
