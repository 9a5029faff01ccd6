/*
 * Holds the binding of one objective pack row together with the delegate that ObsaLinAdapter hands
 * to that row's nested exercise adapter; the binding's root view becomes the row's item view.
 */
package app.obsalin.ui;

import app.workout.ui.KotlinIntrinsics;

import androidx.recyclerview.widget.RecyclerView;

import selftrainingbinding.PackBinding;

public final
class ObjectiveItemHolder extends RecyclerView.ViewHolder {
    public final ObsaLinDelegate delegate;
    public final PackBinding binding;

    public ObjectiveItemHolder(ObsaLinDelegate delegate, PackBinding binding) {
        super(binding.getRoot());
        KotlinIntrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
        this.binding = binding;
    }
}
