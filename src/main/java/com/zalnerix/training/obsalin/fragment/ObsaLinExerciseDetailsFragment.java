/*
 * Shows one routine exercise's series. The base screen loads EditSerieData through
 * ObsaLinExerciseDetailsViewModel, and show wraps it in an ExerciseDetailAdapter together with the
 * exercise item from the arguments. The adapter gets this fragment as its WorkoutActions, so
 * navigateBack pops the navigation back stack and closeWorkout finishes the hosting activity.
 */
package com.zalnerix.training.obsalin.fragment;

import android.view.View;

import app.ui.click.SwitchClickListener;

import app.obsalin.ui.ExerciseDetailAdapter;

import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;
import com.zalnerix.common.entities.api.TimeZoneData;
import com.zalnerix.common.entities.api.training.series.EditSerieData;
import com.zalnerix.training.obsalin.viewmodel.LoadViewModel;
import com.zalnerix.training.obsalin.viewmodel.ObsaLinExerciseDetailsViewModel;

import navigation.NavigationController;

import workout.WorkoutActions;

/** A routine exercise's card and series; its buttons go back, and closing it leaves the routines. */
public final class ObsaLinExerciseDetailsFragment extends ObsaLinScreenFragment<EditSerieData> implements WorkoutActions {
    @Override
    protected View.OnClickListener retry() {
        // The base class clicks the retry button in onViewCreated, so this listener, keyed 6, also
        // handles the first load.
        return new SwitchClickListener(6, this);
    }

    @Override
    protected Class<? extends LoadViewModel<EditSerieData>> viewModelType() {
        return ObsaLinExerciseDetailsViewModel.class;
    }

    public ObsaLinArgs getArgs() {
        return ObsaLinArgs.fromBundle(requireArguments());
    }

    @Override
    protected void show(EditSerieData series) {
        // The item's name and exercise come from ObsaLinArgs, such as those built by
        // ObsaLinExerciseListFragment.onExerciseSelected.
        ObsaLinArgs.Item item = getArgs().item;
        // New default regional and time-zone settings are passed, along with two zeros.
        binding.recycler.setAdapter(new ExerciseDetailAdapter(item.getName(), series, item.getExercise(), this,
                new RegionalConfigurationDataSettings(), new TimeZoneData(), 0, 0));
    }

    @Override
    public void navigateBack() {
        NavigationController.find(this).popBackStack();
    }

    @Override
    public void closeWorkout() {
        requireActivity().finish();
    }
}
