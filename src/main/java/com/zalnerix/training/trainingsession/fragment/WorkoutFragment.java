/*
 * Shows one session's exercises from WorkoutViewModel, requested with the activity as owner.
 * onViewCreated opens the session by numberSession, sets up a FilterFragment whose actions point
 * back here, and shows the view model's exercises. filterExercises shows a filtered copy, and
 * every show builds a new adapter. Replace navigates to the add or replace screen. Delete removes
 * the returned exercise from both the adapter and the view model's list. Any other action updates
 * its row in place. Confirming ends the session through the view model and pops back to the
 * summary.
 */
package com.zalnerix.training.trainingsession.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.bootstrap.ViewModels;
import app.training.ExerciseFilter;
import app.training.ExerciseHeaderData;
import app.training.FilterClickListener;
import app.training.FilterFragment;
import app.ui.click.SwitchClickListener;

import com.zalnerix.R;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutResume;
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutSession;

import directions.ExerciseDetailArgs;

import fragment.BaseFragment;

import helpers.ExerciseHelper;

import navigation.NavigationController;

import trainingbinding.FragmentWorkoutBinding;

import workoutactions.ExerciseActions;

import workoutdetails.WorkoutExercisesAdapter;

import workoutviewmodel.WorkoutViewModel;

import java.util.ArrayList;

/**
 * A session's exercises, filtered by the filter above them. A session not done yet (state other
 * than 0) may be changed: exercises added, replaced, validated, cancelled or deleted; in a done
 * one the add button closes the list.
 */
public final class WorkoutFragment extends BaseFragment implements ExerciseActions {
    public FragmentWorkoutBinding binding;
    /**
     * Replaced by every show call. Actions act on whichever adapter is current.
     */
    public WorkoutExercisesAdapter adapter;
    public FilterFragment filterFragment;
    /**
     * Set in onViewCreated before show runs. show and addOrReplace read its number and state.
     */
    private MemberWorkoutSession session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWorkoutBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        session = getViewModel().openSession(requireArguments().getInt("numberSession"));
        ArrayList<Exercise> exercises = getViewModel().exercises;
        // The first exercise's type sets the filter preset, and an empty list gives 0.
        int type = exercises.isEmpty() ? 0 : exercises.get(0).getIdTypeWorkout();
        filterFragment = new FilterFragment();
        filterFragment.actions = this;
        // Only 5 and 7 are kept as the preset. For example, type 7 gives 7, while type 3 becomes
        // 0.
        filterFragment.filter = new ExerciseFilter(type == 5 || type == 7 ? type : 0);
        getChildFragmentManager().replace(R.id.filterContainer, filterFragment, "filter");
        binding.finishButton.setOnClickListener(new SwitchClickListener(13, this));
        binding.recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        show(exercises);
    }

    private void show(ArrayList<Exercise> exercises) {
        MemberWorkoutResume resume = getViewModel().getResume().getValue();
        // Rows can be changed only when the session state is not 0.
        boolean editable = session.getSessionState() != 0;
        // The title is a string resource formatted with the session number.
        ExerciseHeaderData header = new ExerciseHeaderData(getString(2131953489, session.getNumberSession()),
                session.getDateCompleted(), resume.getUrlImageGoal(), resume.getNameWorkout());
        adapter = new WorkoutExercisesAdapter(editable, header, exercises, this, resume.getRegionalConfiguration(), false, true,
                ContextCompat.getColor(requireContext(), R.color.training_primary), ContextCompat.getColor(requireContext(), R.color.training_icon),
                resume.getRegionalConfiguration().getDate());
        binding.recycler.setAdapter(adapter);
    }

    public WorkoutViewModel getViewModel() {
        return ViewModels.koinViewModel(requireActivity(), WorkoutViewModel.class);
    }

    @Override
    public void onExerciseSelected(Exercise exercise) {
        // Passes the exercise, the resume's executions and two flags to the detail screen.
        ExerciseDetailArgs details = new ExerciseDetailArgs(exercise, getViewModel().getResume().getValue().getExecutions(), true, false);
        NavigationController.find(this).navigate(R.id.action_workout_to_details, details.getArguments());
    }

    @Override
    public void onRepeatExercise(Exercise exercise) {
        // Repeating opens the same detail screen as selecting.
        onExerciseSelected(exercise);
    }

    @Override
    public void onAdd() {
        addOrReplace(null);
    }

    private void addOrReplace(Exercise replaced) {
        Bundle arguments = new Bundle();
        arguments.putInt("numberSession", session.getNumberSession());
        // A null exercise is stored for an add, and AddOrReplaceExerciseFragment reads it back as
        // add mode.
        arguments.putSerializable("exercise", replaced);
        NavigationController.find(this).navigate(R.id.action_workout_to_add_or_replace, arguments);
    }

    @Override
    public void onExerciseAction(Exercise exercise, int action) {
        // Replace makes no view model call; it only opens the pick screen with this exercise.
        if (action == ExerciseHelper.REPLACE) {
            addOrReplace(exercise);
            return;
        }
        getViewModel().updateExercise(exercise, action, result -> {
            // Removing the exercise from the view model's list as well, matched by
            // idExerciseDetail, keeps a later filterExercises, which copies that list, from
            // showing it again.
            if (result != null && action == ExerciseHelper.DELETE) {
                adapter.removeExercise(result);
                getViewModel().exercises.removeIf(kept -> kept.getIdExerciseDetail() == result.getIdExerciseDetail());
            } else if (result != null) {
                adapter.updateExercise(result);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void onClose() {
        NavigationController.find(this).popBackStack();
    }

    /** Finishes the session as it stands, with pending exercises or not, as onConfirm does. */
    public void finishTraining(boolean pendingLeft) {
        onConfirm();
    }

    /** Finishes the session on the server and goes back to the summary. */
    @Override
    public void onConfirm() {
        // onClose runs only when finishSession invokes the callback.
        getViewModel().finishSession(() -> {
            onClose();
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void openFilter() {
        // Clicks programmatically, with mode 1, on the filter fragment.
        new FilterClickListener(filterFragment, 1).onClick(binding.root);
    }

    @Override
    public void filterExercises(int idTypeWorkout) {
        ArrayList<Exercise> shown = new ArrayList<>(getViewModel().exercises);
        // For example, idTypeWorkout 5 keeps only type 5 exercises. With 0 nothing is removed.
        shown.removeIf(exercise -> idTypeWorkout != 0 && exercise.getIdTypeWorkout() != idTypeWorkout);
        // With 0 the view model's own list is shown rather than the copy.
        show(idTypeWorkout == 0 ? getViewModel().exercises : shown);
    }
}
