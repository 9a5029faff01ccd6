package trainingsession.ui;

import androidx.recyclerview.widget.RecyclerView;

import databinding.EditSerieBinding;

import com.zalnerix.common.entities.api.training.series.EditSerieData;

/**
 * Row holder for one edit-serie item; it only stores its data, binding and button colours for
 * later binding, plus whether the row is hidden.
 */
public final class EditSerieItem extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final EditSerieBinding binding;
    public final int iconColor;
    public final boolean hidden;
    public final int buttonColor;
    public final EditSerieData serieData;

    public EditSerieItem(EditSerieData serieData, EditSerieBinding editSerieBinding, boolean hidden, int buttonColor, int iconColor) {
        super(editSerieBinding.root);
        this.serieData = serieData;
        this.binding = editSerieBinding;
        this.hidden = hidden;
        this.buttonColor = buttonColor;
        this.iconColor = iconColor;
    }
}
