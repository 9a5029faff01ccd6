package app.training;

import O2.v0_2;

import databinding.EditSerieBinding;

/**
 * Wrapper para bind interno.
 */
public final class FilterHolder extends v0_2 {
    public final EditSerieBinding source;
    public final boolean selectable;
    public final int viewType;
    public final int count;

    public FilterHolder(EditSerieBinding binding, boolean selectable, int viewType, int count) {
        super(binding.f);
        this.source = binding;
        this.selectable = selectable;
        this.viewType = viewType;
        this.count = count;
    }
}
