package app.training;

import A3.p_2;

import O2.v0_2;

import callbacks.ListActions;

import databinding.ExerciseItemBinding;
import databinding.RowBindingImpl;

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

public final class ExerciseRowHolder extends v0_2 {

    public static final int TYPE;
    public final ExerciseItemBinding binding;
    public final RegionalConfigurationDataSettings regionalConfig;
    public final boolean enabled;
    public final int position;

    static {
        TYPE = 0;
    }

    public ExerciseRowHolder(
            ExerciseItemBinding binding,
            RegionalConfigurationDataSettings regionalConfig,
            boolean enabled,
            int position
    ) {
        super(binding.f);
        this.binding = binding;
        this.regionalConfig = regionalConfig;
        this.enabled = enabled;
        this.position = position;
    }

    public final void bindExercise(
            final Exercise ex,
            final ListActions actions
    ) {

        ((RowBindingImpl) binding.repeatLayout).position = this.position;
        // The dirty flag is set while holding the binding's lock so it is not lost to a concurrent
        // rebind; requestRebind then applies the new position.
        synchronized((RowBindingImpl) binding.repeatLayout) {
            ((RowBindingImpl) binding.repeatLayout).dirtyFlags |= 1L;
        }
        ((RowBindingImpl) binding.repeatLayout).notifyPositionChanged();
        ((RowBindingImpl) binding.repeatLayout).requestRebind();

        View root = binding.viewColorExecution;
        int colorInt;
        int typeWorkout;
        // An empty colour string falls back to a colour resource instead of being parsed.
        if (ex.getColorExecution().length() > 0) {
            colorInt = ChatUtils.parseColor(yh.l_2.t2(ex.getColorExecution()).toString());
        } else {
            Context ctx = binding.f.getContext();
            colorInt = t1.b_2.a( ctx, 2131099819);
        }
        root.setBackgroundColor( colorInt );

        binding.tvExecution.setText(
                (5 <= (typeWorkout = ex.getIdTypeWorkout())
                        && typeWorkout <= 7)
                        ?
                        ex.getExecution() :
                        (typeWorkout==13)?
                                this.a.getContext().getString(2131953571):
                                this.a.getContext().getString(2131953572)
        );

        binding.tvExercise.setText( ex.getExercise() );

        {
            String secondary = ex.getUrlExerciseImageSecondaryAlternative();
            ShapeableImageView imgExercise = binding.imagePreviewExercise;
            String alternative = ex.getUrlExerciseImageAlternative();
            // Image priority: secondary alternative, then alternative, then the main URL.
            if (secondary != null) {
                ((com.bumptech.glide.l_2) com.bumptech.glide.b_2.d(imgExercise).n(ex.getUrlExerciseImageSecondaryAlternative())
                        .u(com.bumptech.glide.b_2.d(imgExercise).n(null)).d(p_2.a)).w(imgExercise);
            } else if(alternative != null) {
                ((com.bumptech.glide.l_2) com.bumptech.glide.b_2.d(imgExercise).n(alternative)
                        .d(p_2.a).m(H3.o_2.c, new H3.h_2())).w(imgExercise);
            } else {
                String normal = ex.getUrlExercise();
                ((com.bumptech.glide.l_2) com.bumptech.glide.b_2.d(imgExercise).n(normal)
                        .d(p_2.a).m(H3.o_2.c, new H3.h_2())).w(imgExercise);
            }
        }

        // Repeticiones/series
        String description = ExerciseHelper.formatSeries(binding.f.getContext(), ex, this.regionalConfig);

        // INVISIBLE keeps the layout height; when empty the old text is left in place but hidden.
        if (description.length() == 0) {
            binding.tvSeries.setVisibility(4);
        } else {
            binding.tvSeries.setText(description);
        }

        ViewTextSetter.setStringResource(this.a, 2131953499, binding.repeatLayout.tvRepeat);
        binding.repeatLayout.cardRepeat.setOnClickListener(
                new ExerciseDetailClickListener(
                        actions, ex, 1));

        MaterialCardView card = binding.repeatLayout.cardRepeat;
        card.setCardBackgroundColor(ColorStateList.valueOf(
                t1.b_2.a( binding.f.getContext(), 2131099690)
        ));

        MaterialCardView card2 = (MaterialCardView) binding.detailLayout.root;
        card2.setCardBackgroundColor(ColorStateList.valueOf(
                t1.b_2.a( binding.f.getContext(), 2131099690)
        ));

    }
}
