/*
 * Holds a session card's binding so the adapter can fill its views; the card's root view becomes
 * the holder's item view.
 */
package resumeholders;

import androidx.recyclerview.widget.RecyclerView;

import cardbinding.CardItemBinding;

/** One session's card in the workout summary. */
public final class WorkoutSessionViewHolder extends RecyclerView.ViewHolder {
    public final CardItemBinding binding;

    public WorkoutSessionViewHolder(CardItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
