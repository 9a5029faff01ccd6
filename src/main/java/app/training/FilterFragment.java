/*
 * Inflates the filter bar, starts its label at the all-exercises text and wires the label and the
 * filter button to FilterClickListener with indexes 1 and 0. Its public fields are shared with
 * FilterListener, which reads strengthOptions and writes selectedIndex when a pick is made.
 */
package app.training;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.zalnerix.R;

import trainingbinding.FragmentFilterBinding;

import ui.util.StrengthMobilityOption;

import workoutactions.ExerciseActions;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The filter over a session's exercise list: the option shown (a tap picks another) and a filter
 * button. The list's screen sets actions and filter before adding it.
 */
public final class FilterFragment extends Fragment {
    public ExerciseActions actions;
    public ExerciseFilter filter;
    public FragmentFilterBinding binding;
    public FragmentManager fragmentManager;
    /**
     * Holds every StrengthMobilityOption in declaration order; a kind-0 FilterListener looks the
     * picked index up in this list, so index i is the i-th option.
     */
    public final MutableLiveData<ArrayList<StrengthMobilityOption>> strengthOptions =
            new MutableLiveData<>(new ArrayList<>(Arrays.asList(StrengthMobilityOption.values())));
    public int selectedIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFilterBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        fragmentManager = getParentFragmentManager();
        binding.tvShowingExercises.setText(R.string.training_filter_all);
        binding.tvShowingExercises.setOnClickListener(new FilterClickListener(this, 1));
        binding.buttonFilter.setOnClickListener(new FilterClickListener(this, 0));
    }
}
