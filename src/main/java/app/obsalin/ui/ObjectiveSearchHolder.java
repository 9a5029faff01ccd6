/*
 * Holds the header row of the objective screen: the search field, the objectives offered in the
 * filter selector, and the current filter choice. ObsaLinClickListener reads objectives,
 * fragmentManager and ownerId to open the selector, and ObjectiveSelectorCallback writes
 * selectedIndex and reports the new filter to the delegate.
 */
package app.obsalin.ui;

import app.workout.ui.KotlinIntrinsics;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;

import selftrainingbinding.ScreenBinding;
import selftrainingbinding.SearchObjectiveBinding;

import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public final class ObjectiveSearchHolder extends RecyclerView.ViewHolder {
    public final ObsaLinDelegate delegate;
    /**
     * Maps objective ids to their names; the selector lists values() and maps a choice back
     * through keySet(), both taken from the same unchanged HashMap, so their orders match.
     */
    public final Map objectives;
    public final FragmentManager fragmentManager;
    public final TextInputEditText searchInput;
    /**
     * Stores the chosen objective id, a key of objectives, not a list position; -1 means no
     * objective filter.
     */
    public int selectedIndex;
    public final ScreenBinding binding;
    public Timer searchTimer;
    public final int ownerId;

    public ObjectiveSearchHolder(ObsaLinDelegate delegate,
                                 HashMap objectives,
                                 FragmentManager childFragmentManager,
                                 ScreenBinding binding,
                                 int ownerId) {
        super((LinearLayout) binding.root);
        KotlinIntrinsics.checkNotNullParameter(delegate, "delegate");
        KotlinIntrinsics.checkNotNullParameter(childFragmentManager, "childFragmentManager");
        this.delegate = delegate;
        this.objectives = objectives;
        this.fragmentManager = childFragmentManager;
        this.binding = binding;
        this.ownerId = ownerId;
        // Takes the search field from the nested search binding, so the header must be built with
        // that layout included.
        TextInputEditText etObsaLin = (TextInputEditText) ((SearchObjectiveBinding) binding.searchObjective).etObsaLin;
        KotlinIntrinsics.checkNotNullExpressionValue(etObsaLin, "etObsaLin");
        this.searchInput = etObsaLin;
        this.selectedIndex = -1;
    }
}
