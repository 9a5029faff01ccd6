/*
 * Finds the views of an exercise header: title, tabs, the description block with muscle set and
 * group and their image, and the notes block. Four of these views are also exposed under the field
 * names another screen uses. The binding keeps an index and can paint the notes underline in a
 * given colour.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.zalnerix.R;

/** Binding of res/layout/exercise_header.xml: its root and each view with an id. */
public final class ExerciseHeaderBinding {
    public final View root;
    public final TextView tvTitle;
    public final TabLayout tabLayoutTabsFragment;
    public final View lyDescription;
    public final TextView tvDescription;
    public final TextView muscleSetLabel;
    public final TextView tvMuscleSet;
    public final TextView muscleGroupLabel;
    public final TextView tvMuscleGroup;
    public final ImageView ivMuscle;
    public final View lyNotes;
    public final TextView textObservations;
    public final EditText textNotes;
    public final View viewNotesCover;
    public final View viewNotesUnderline;
    /** The same views under the names of the routines' exercise detail. */
    public final TabLayout tabLayout;
    public final View hiddenView;
    public final View primaryView;
    public final View secondaryView;
    /**
     * A plain field; setting it redraws nothing.
     */
    public int index;

    /**
     * Any id missing from the layout leaves its field null, and the alias fields below then copy
     * that null.
     */
    private ExerciseHeaderBinding(View root) {
        this.root = root;
        tvTitle = root.findViewById(R.id.tvTitle);
        tabLayoutTabsFragment = root.findViewById(R.id.tabLayoutTabsFragment);
        lyDescription = root.findViewById(R.id.lyDescription);
        tvDescription = root.findViewById(R.id.tvDescription);
        muscleSetLabel = root.findViewById(R.id.muscleSetLabel);
        tvMuscleSet = root.findViewById(R.id.tvMuscleSet);
        muscleGroupLabel = root.findViewById(R.id.muscleGroupLabel);
        tvMuscleGroup = root.findViewById(R.id.tvMuscleGroup);
        ivMuscle = root.findViewById(R.id.ivMuscle);
        lyNotes = root.findViewById(R.id.lyNotes);
        textObservations = root.findViewById(R.id.textObservations);
        textNotes = root.findViewById(R.id.textNotes);
        viewNotesCover = root.findViewById(R.id.viewNotesCover);
        viewNotesUnderline = root.findViewById(R.id.viewNotesUnderline);
        // The aliases are the same objects: tabLayout is tabLayoutTabsFragment, hiddenView is
        // lyDescription, primaryView is lyNotes and secondaryView is textObservations. Hiding
        // hiddenView therefore hides the description block.
        tabLayout = tabLayoutTabsFragment;
        hiddenView = lyDescription;
        primaryView = lyNotes;
        secondaryView = textObservations;
    }

    /**
     * Inflated detached; the caller adds getRoot() to its parent.
     */
    public static ExerciseHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ExerciseHeaderBinding(inflater.inflate(R.layout.exercise_header, parent, false));
    }

    public static ExerciseHeaderBinding bind(View root) {
        return new ExerciseHeaderBinding(root);
    }

    public View getRoot() {
        return root;
    }

    /** The screen's main colour, on the underline of the notes. */
    public void setPrimaryColor(int color) {
        // color is a packed ARGB int; setBackgroundColor replaces any drawable the underline had.
        viewNotesUnderline.setBackgroundColor(color);
    }

    /** The binding's index variable: the position of the exercise it shows. */
    public void setIndex(int index) {
        // Only stores the value, with no view update.
        this.index = index;
    }
}
