/*
 * Binds one standalone exercise row with the same content as the circuit card holder but without
 * the connector or laps label. It first pushes its position into the nested repeat layout binding
 * and forces a rebind. It then sets the colour strip, the execution text, the name, the image, the
 * series text, the repeat button and the card colours. The image comes from the first non-null of
 * the secondary alternative, alternative and normal URLs. Tapping the repeat card sends this
 * exercise to ListActions.onRepeatExercise.
 */
package app.training;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import callbacks.ListActions;

import workoutbinding.ExerciseRowBinding;

import helpers.ExerciseHelper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import ui.util.ChatUtils;

import views.ViewTextSetter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;
import com.zalnerix.common.entities.api.training.Exercise;

public final class ExerciseRowHolder extends RecyclerView.ViewHolder {

    public static final int TYPE;
    public final ExerciseRowBinding binding;
    public final RegionalConfigurationDataSettings regionalConfig;
    public final boolean enabled;
    /**
     * Fixed at construction and written into the repeat layout binding on every bind.
     */
    public final int position;

    static {
        TYPE = 0;
    }

    public ExerciseRowHolder(
            ExerciseRowBinding binding,
            RegionalConfigurationDataSettings regionalConfig,
            boolean enabled,
            int position
    ) {
        super(binding.root);
        this.binding = binding;
        this.regionalConfig = regionalConfig;
        this.enabled = enabled;
        this.position = position;
    }

    public final void bindExercise(
            final Exercise ex,
            final ListActions actions
    ) {

        // The position is written straight into the nested binding's field. Bit 1 of dirtyFlags is
        // set while holding the binding's lock, so the change is not lost against concurrent flag
        // updates. Observers are then notified and a rebind is requested so the layout shows the
        // new position.
        binding.repeatLayout.position = this.position;
        synchronized(binding.repeatLayout) {
            binding.repeatLayout.dirtyFlags |= 1L;
        }
        binding.repeatLayout.notifyPositionChanged();
        binding.repeatLayout.requestRebind();

        View root = binding.viewColorExecution;
        int colorInt;
        int typeWorkout;
        // A non-empty colour string is trimmed and parsed, and an empty one uses a colour
        // resource; a null string would throw here.
        if (ex.getColorExecution().length() > 0) {
            colorInt = ChatUtils.parseColor(kotlin.text.StringsKt.trim((CharSequence) ex.getColorExecution()).toString());
        } else {
            Context ctx = binding.root.getContext();
            colorInt = ContextCompat.getColor( ctx, 2131099819);
        }
        root.setBackgroundColor( colorInt );

        // typeWorkout is assigned inside the condition. Example: type 5 shows getExecution(), type
        // 13 the first fixed string and type 9 the second.
        binding.tvExecution.setText(
                (5 <= (typeWorkout = ex.getIdTypeWorkout())
                        && typeWorkout <= 7)
                        ?
                        ex.getExecution() :
                        (typeWorkout==13)?
                                this.itemView.getContext().getString(2131953571):
                                this.itemView.getContext().getString(2131953572)
        );

        binding.tvExercise.setText( ex.getExercise() );

        {
            String secondary = ex.getUrlExerciseImageSecondaryAlternative();
            ShapeableImageView imgExercise = binding.imagePreviewExercise;
            String alternative = ex.getUrlExerciseImageAlternative();
            // Only the secondary URL gets an error fallback request; the alternative and normal
            // branches centre-crop instead.
            if (secondary != null) {
                Glide.with(imgExercise).load(ex.getUrlExerciseImageSecondaryAlternative())
                        .error(Glide.with(imgExercise).load((String) null)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imgExercise);
            } else if(alternative != null) {
                Glide.with(imgExercise).load(alternative)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().into(imgExercise);
            } else {
                String normal = ex.getUrlExercise();
                Glide.with(imgExercise).load(normal)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().into(imgExercise);
            }
        }

        // Repeticiones/series
        String description = ExerciseHelper.formatSeries(binding.root.getContext(), ex, this.regionalConfig);

        // Visibility 4 is View.INVISIBLE, so the row keeps its height when there is no series
        // text.
        if (description.length() == 0) {
            binding.tvSeries.setVisibility(4);
        } else {
            binding.tvSeries.setText(description);
            binding.tvSeries.setVisibility(0);
        }

        ViewTextSetter.setText(this.itemView, 2131953499, binding.repeatLayout.tvRepeat);
        // Kind 1 identifies the row holder as the source of this listener.
        binding.repeatLayout.cardRepeat.setOnClickListener(
                new ExerciseDetailClickListener(
                        actions, ex, 1));

        MaterialCardView card = binding.repeatLayout.cardRepeat;
        card.setCardBackgroundColor(ColorStateList.valueOf(
                ContextCompat.getColor( binding.root.getContext(), 2131099690)
        ));

        // The cast requires the detail layout's root to be a MaterialCardView.
        MaterialCardView card2 = (MaterialCardView) binding.detailLayout.root;
        card2.setCardBackgroundColor(ColorStateList.valueOf(
                ContextCompat.getColor( binding.root.getContext(), 2131099690)
        ));

    }
}
