/*
 * Holds the header row of an exercise and fills it in two steps. The constructor writes the title
 * once, and bindExercise later fills the description and the muscle-group area from an Exercise.
 * The description falls back to a fixed string resource when the exercise has no usable text. The
 * muscle area is either hidden completely or shown with its set and group names and a two-layer
 * icon.
 */
package trainingsession.ui;

import app.workout.ui.KotlinIntrinsics;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ExerciseHeaderBinding;

import muscles.MuscleIcons;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.TextView;

import com.zalnerix.common.entities.api.training.Exercise;

import java.util.Timer;

public final class ExerciseHeaderHolder extends RecyclerView.ViewHolder {
    public static final int ZERO_ID = 0;
    public final ExerciseHeaderBinding binding;
    public final boolean readOnly;
    public Timer timer;

    public ExerciseHeaderHolder(String title, ExerciseHeaderBinding exerciseHeaderBinding, boolean readOnly) {
        super(exerciseHeaderBinding.root);
        this.binding = exerciseHeaderBinding;
        this.readOnly = readOnly;
        exerciseHeaderBinding.tvTitle.setText(title);
    }

    /**
     * Can be called again on the same holder; each call overwrites the description text and the
     * muscle views from the given exercise.
     */
    public final void bindExercise(Exercise exercise) {
        ExerciseHeaderBinding exerciseHeaderBinding = this.binding;
        TextView textView = exerciseHeaderBinding.tvDescription;
        View view = this.itemView;
        // A null, empty or single "." description counts as missing, so each of those cases shows
        // the fixed fallback string instead.
        if (exercise.getExerciseDescription() != null && exercise.getExerciseDescription().length() != 0 && !KotlinIntrinsics.areEqual(exercise.getExerciseDescription(), ".")) {
            String exerciseDescription = exercise.getExerciseDescription();
            if (exerciseDescription == null) {
                exerciseDescription = view.getContext().getString(2131953173);
                KotlinIntrinsics.checkNotNullExpressionValue(exerciseDescription, "getString(...)");
            }
            textView.setText(exerciseDescription);
        } else {
            textView.setText(view.getContext().getString(2131953173));
        }
        // A muscle-group id of zero or below hides the set label, the icon and the group label and
        // returns, so tvMuscleSet and tvMuscleGroup keep whatever text they had.
        if (exercise.getIdGroupMuscle() <= 0) {
            exerciseHeaderBinding.muscleSetLabel.setVisibility(8);
            exerciseHeaderBinding.ivMuscle.setVisibility(8);
            exerciseHeaderBinding.muscleGroupLabel.setVisibility(8);
            return;
        }
        exerciseHeaderBinding.tvMuscleSet.setText(exercise.getGroupMuscleSet());
        exerciseHeaderBinding.tvMuscleGroup.setText(exercise.getGroupMuscle());
        int background = 2131231254;
        Context context = view.getContext();
        // Layer 0 is drawn first, so the background sits under the muscle icon in layer 1.
        Drawable[] drawableArr = new Drawable[2];
        drawableArr[0] = ContextCompat.getDrawable(context, background);
        // The icon is looked up by muscle-group id; with no entry, the background drawable is used
        // for both layers.
        Integer icon = MuscleIcons.icons.get(exercise.getIdGroupMuscle());
        drawableArr[1] = ContextCompat.getDrawable(context, icon != null ? icon.intValue() : background);
        exerciseHeaderBinding.ivMuscle.setImageDrawable(new LayerDrawable(drawableArr));
    }
}
