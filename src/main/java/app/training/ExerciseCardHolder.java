/*
 * Binds one exercise inside a circuit card, showing an execution colour strip, an execution label,
 * the exercise name, a preview image, the series text, a repeat button, and the circuit connector
 * and laps label. The image comes from the first non-null of three URLs: the secondary
 * alternative, then the alternative, then the normal URL. Tapping the repeat card sends this
 * exercise to ListActions.onRepeatExercise. The CircuitPosition ordinal decides whether the laps
 * label shows (ordinal 0) and whether the connector hides (ordinal 2).
 */
package app.training;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import bindings.ExerciseCardBinding;

import callbacks.ListActions;

import workoutbinding.ExerciseRowBinding;

import helpers.ExerciseHelper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import ui.util.ChatUtils;

import views.ViewTextSetter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;
import com.zalnerix.common.entities.api.training.Exercise;

public final class ExerciseCardHolder extends RecyclerView.ViewHolder {

    /**
     * View type constant, set to 0 in the static block below.
     */
    public static final int TYPE;
    public final ExerciseCardBinding binding;
    public final RegionalConfigurationDataSettings regionalConfig;
    public final boolean enabled;
    public final int position;

    static {
        TYPE = 0;
    }

    public ExerciseCardHolder(
            ExerciseCardBinding binding,
            RegionalConfigurationDataSettings regionalConfig,
            boolean enabled,
            int position
    ) {
        super(binding.getRoot());
        this.binding = binding;
        this.regionalConfig = regionalConfig;
        this.enabled = enabled;
        this.position = position;
    }

    public final void bindExercise(final Exercise ex, final ListActions actions, final CircuitPosition circuitPosition) {
        ExerciseRowBinding holder = binding.exerciseItem;
        View selectionLayout = binding.viewConnector;
        TextView tooltip = binding.tvCircuitLaps;

        // Color de execución
        int color;
        // A non-empty colour string is trimmed before parsing and an empty one falls back to a
        // colour resource; getColorExecution() must not return null.
        if (ex.getColorExecution().length() > 0) {
            color = ChatUtils.parseColor(kotlin.text.StringsKt.trim((CharSequence) ex.getColorExecution()).toString());
        } else {
            Context ctx = binding.getRoot().getContext();
            color = ContextCompat.getColor(ctx, 2131099819);
        }
        holder.viewColorExecution.setBackgroundColor( color );

        // Textos
        TextView execution = holder.tvExecution;
        int typeWorkout = ex.getIdTypeWorkout();
        // Workout types 5 to 7 show the exercise's own execution text, type 13 shows one fixed
        // string and every other type shows another. Example: type 6 shows getExecution(), type 13
        // the first resource string and type 2 the second.
        execution.setText(
                (5 <= typeWorkout && typeWorkout <= 7) ?
                        ex.getExecution() :
                        (typeWorkout == 13) ?
                                this.itemView.getContext().getString(2131953571):
                        this.itemView.getContext().getString(2131953572)
        );

        holder.tvExercise.setText( ex.getExercise() );

        // ==================== CARGA DE IMAGEN (Glide) ====================
        ShapeableImageView image = holder.imagePreviewExercise;
        // 1) Secondary
        boolean loaded = false;
        // Only the secondary URL request has an error fallback; the two later branches centre-crop
        // instead.
        if (ex.getUrlExerciseImageSecondaryAlternative() != null) {
            Glide.with(image).load(ex.getUrlExerciseImageSecondaryAlternative())
                    .error(Glide.with(image).load((String) null)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(image);
            loaded = true;
        }

        // 2) Alternative
        if (!loaded && ex.getUrlExerciseImageAlternative() != null) {
            Glide.with(image).load(ex.getUrlExerciseImageAlternative())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().into(image);
            loaded = true;
        }

        // 3) Normal
        if (!loaded) {
            Glide.with(image).load(ex.getUrlExercise())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().into(image);
        }

        // Repeticiones/series
        Context ctx = binding.getRoot().getContext();
        String formatted = ExerciseHelper.formatSeries(ctx,  ex, this.regionalConfig);
        // Visibility 4 is View.INVISIBLE, so an empty series text keeps its space in the layout
        // instead of collapsing it.
        if (formatted.length() == 0) {
            holder.tvSeries.setVisibility(4);
        } else {
            holder.tvSeries.setText( formatted );
            holder.tvSeries.setVisibility(0);
        }

        // Sets the repeat button label from a string resource.
        ViewTextSetter.setText(this.itemView, 2131953499, holder.repeatLayout.tvRepeat);

        holder.repeatLayout.cardRepeat.setOnClickListener(
                new ExerciseDetailClickListener(
                        actions, ex, 0));

        MaterialCardView card = holder.repeatLayout.cardRepeat;
        Context ctx2 = binding.getRoot().getContext();
        // The repeat card and the detail card get the same colour resource.
        ColorStateList stateList = ColorStateList.valueOf(
                ContextCompat.getColor( ctx2, 2131099690)
        );
        card.setCardBackgroundColor(stateList);

        // The cast requires the detail layout's root to be a MaterialCardView.
        MaterialCardView card2 = (MaterialCardView) holder.detailLayout.root;
        ColorStateList stateList2 = ColorStateList.valueOf(
                ContextCompat.getColor( binding.getRoot().getContext(), 2131099690)
        );
        card2.setCardBackgroundColor(stateList2);

        // Both views are reset first because a recycled holder may keep the previous row's
        // visibility, and the check below changes them only for ordinals 0 and 2.
        tooltip.setVisibility(8);
        selectionLayout.setVisibility(0);

        // El primer estado muestra las vueltas del circuito; el tercero oculta el conector
        int ordinal = circuitPosition.ordinal();
        // Example: ordinal 1 leaves the connector visible and the laps label hidden, while ordinal
        // 2 hides both.
        if (ordinal != 0) {
            if (ordinal == 2) {
                selectionLayout.setVisibility(8);
            }
        } else {
            tooltip.setVisibility(0);
            // The laps count is converted to text and formatted into the string resource.
            String description = this.itemView.getContext().getString(
                    2131952636,
                    String.valueOf(ex.getCircuitLaps())
            );
            tooltip.setText(description);
        }
    }
}
