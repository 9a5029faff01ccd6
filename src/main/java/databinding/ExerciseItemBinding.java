/*
 * Finds the views of an exercise card: close button, title, workout-type button, execution row,
 * exercise image and name, player, the details row and the machine row with its image and name.
 * The binding also stores the card's index and can tint the workout-type button.
 */
package databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.zalnerix.R;
import trainingviews.ExercisePlayerView;

/** Binding of res/layout/exercise_item.xml: its root and each view with an id. */
public final class ExerciseItemBinding {
    public final View root;
    public final Button btnClose;
    public final TextView tvTitle;
    public final Button buttonWorkoutType;
    public final View lyExecution;
    public final TextView tvExecution;
    public final ImageView imageviewExerciseDetails;
    public final TextView tvExerciseName;
    public final ExercisePlayerView playerExercise;
    public final View lyDetails;
    public final TextView tvViewMore;
    public final View lyMachine;
    public final AppCompatImageView ivMachine;
    public final TextView tvMachineName;
    /**
     * A plain field; setIndex writes it and nothing reads it here.
     */
    public int index;

    /**
     * Each lookup is by id under root, so a view missing from the layout leaves its field null.
     */
    private ExerciseItemBinding(View root) {
        this.root = root;
        btnClose = root.findViewById(R.id.btnClose);
        tvTitle = root.findViewById(R.id.tvTitle);
        buttonWorkoutType = root.findViewById(R.id.buttonWorkoutType);
        lyExecution = root.findViewById(R.id.lyExecution);
        tvExecution = root.findViewById(R.id.tvExecution);
        imageviewExerciseDetails = root.findViewById(R.id.imageviewExerciseDetails);
        tvExerciseName = root.findViewById(R.id.tvExerciseName);
        playerExercise = root.findViewById(R.id.playerExercise);
        lyDetails = root.findViewById(R.id.lyDetails);
        tvViewMore = root.findViewById(R.id.tvViewMore);
        lyMachine = root.findViewById(R.id.lyMachine);
        ivMachine = root.findViewById(R.id.ivMachine);
        tvMachineName = root.findViewById(R.id.tvMachineName);
    }

    /**
     * Inflates a detached card for a new holder; bind wraps a card view that already exists.
     */
    public static ExerciseItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ExerciseItemBinding(inflater.inflate(R.layout.exercise_item, parent, false));
    }

    public static ExerciseItemBinding bind(View root) {
        return new ExerciseItemBinding(root);
    }

    public View getRoot() {
        return root;
    }

    /** The screen's main colour, on the workout-type button. */
    public void setPrimaryColor(int color) {
        // ColorStateList.valueOf gives a list with a single colour, so the button keeps the same
        // tint in every state, including pressed and disabled.
        buttonWorkoutType.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    /** The binding's index variable: the position of the exercise it shows. */
    public void setIndex(int index) {
        this.index = index;
    }
}
