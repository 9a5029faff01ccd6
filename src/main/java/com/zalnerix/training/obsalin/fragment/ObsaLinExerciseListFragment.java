/*
 * Lists the exercises of a routine session. The base screen loads it through
 * ObsaLinExerciseListViewModel, and the list is titled with the item name from the arguments.
 * Selecting an exercise navigates to its details, packing the exercise into ObsaLinArgs so the
 * details screen can read its name and object back.
 */
package com.zalnerix.training.obsalin.fragment;

import android.view.View;

import app.ui.click.SwitchClickListener;

import app.obsalin.ui.ExerciseListOwner;

import com.zalnerix.R;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.workout.RoutineSession;
import com.zalnerix.training.obsalin.viewmodel.LoadViewModel;
import com.zalnerix.training.obsalin.viewmodel.ObsaLinExerciseListViewModel;

import navigation.NavigationController;

/** A routine session's exercises; an exercise opens its detail. */
public final class ObsaLinExerciseListFragment extends ObsaLinScreenFragment<RoutineSession> {
    @Override
    protected View.OnClickListener retry() {
        // The listener is keyed 7. The base class performs its click on view creation.
        return new SwitchClickListener(7, this);
    }

    @Override
    protected Class<? extends LoadViewModel<RoutineSession>> viewModelType() {
        return ObsaLinExerciseListViewModel.class;
    }

    public ObsaLinArgs getArgs() {
        return ObsaLinArgs.fromBundle(requireArguments());
    }

    @Override
    protected void show(RoutineSession session) {
        binding.recycler.setAdapter(new ExerciseListOwner(getArgs().item.getName(), session.getExercises(), this));
    }

    /**
     * The item carries the exercise's idExerciseDetail, its exercise name and the Exercise itself.
     * ObsaLinExerciseDetailsFragment.show reads back the name and the exercise.
     */
    public void onExerciseSelected(Exercise exercise) {
        NavigationController.find(this).navigate(R.id.action_exercises_to_details,
                new ObsaLinArgs(new ObsaLinArgs.Item(exercise.getIdExerciseDetail(), exercise.getExercise(), exercise)).getArguments());
    }
}
