package trainingsession.ui;

import recycler.RecyclerViewHolder;

import databinding.EditSerieBinding;

import com.zalnerix.common.entities.api.training.series.EditSerieData;

/**
 * Row holder for one edit-serie item; it only stores its data, binding, position and count for
 * later binding, plus whether it is the last row.
 */
public final class EditSerieItem extends RecyclerViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final EditSerieBinding binding;
    public final int count;
    public final boolean isLast;
    public final int position;
    public final EditSerieData serieData;

    public EditSerieItem(EditSerieData serieData, EditSerieBinding editSerieBinding, boolean isLast, int position, int count) {
        super(editSerieBinding.root);
        this.serieData = serieData;
        this.binding = editSerieBinding;
        this.isLast = isLast;
        this.position = position;
        this.count = count;
    }
}
