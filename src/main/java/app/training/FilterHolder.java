/*
 * View holder that keeps an EditSerieBinding together with a selectable flag and button and icon
 * colour values, and sets no views itself.
 */
package app.training;

import androidx.recyclerview.widget.RecyclerView;

import databinding.EditSerieBinding;

/**
 * Wrapper para bind interno.
 */
public final class FilterHolder extends RecyclerView.ViewHolder {
    public final EditSerieBinding binding;
    public final boolean selectable;
    public final int buttonColor;
    public final int iconColor;

    public FilterHolder(EditSerieBinding binding, boolean selectable, int buttonColor, int iconColor) {
        super(binding.root);
        this.binding = binding;
        this.selectable = selectable;
        this.buttonColor = buttonColor;
        this.iconColor = iconColor;
    }
}
