/*
 * Lets the user pick sports, activities or exercises to add to a session or to replace an exercise
 * with. The numberSession argument and the optional exercise argument drive every step: load
 * fetches options for them, the observer builds an ElementsAdapter writing into selection,
 * onSelectionChanged toggles the confirm bar, and confirming calls send with the same values. send
 * pops back only when it reports success. A null exercise means add, mode 0; a non-null one means
 * replace, mode 1.
 */
package com.zalnerix.training.trainingsession.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.bootstrap.ViewModels;
import app.training.ElementsAdapter;
import app.ui.click.SwitchClickListener;

import callbacks.SelectionDelegate;

import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.addreplace.AddOrReplaceOptions;
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace;


import directions.AddOrReplaceExerciseArgs;

import fragment.BaseFragment;

import navigation.NavigationController;

import trainingbinding.FragmentAddOrReplaceExerciseBinding;

import workoutviewmodel.AddOrReplaceExerciseViewModel;

/**
 * The sports and activities to add to a session, or, given an exercise, to replace it with (mode
 * 1: one pick). Confirming sends the pick and goes back.
 */
public final class AddOrReplaceExerciseFragment extends BaseFragment implements SelectionDelegate {
    public FragmentAddOrReplaceExerciseBinding binding;
    /**
     * Created with the fragment and handed to each adapter built here and to send, so picks
     * persist across reloads.
     */
    public final ElementsSelectedToAddOrReplace selection = new ElementsSelectedToAddOrReplace();
    /**
     * Null until the first non-null options arrive. onSelectionChanged uses it.
     */
    private ElementsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddOrReplaceExerciseBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int numberSession = requireArguments().getInt("numberSession");
        // getSerializable gives null both for an absent key and for the null that
        // WorkoutFragment.onAdd puts, and both mean add.
        Exercise replaced = (Exercise) requireArguments().getSerializable("exercise");
        binding.recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Closing pops back without sending anything.
        binding.buttonClose.setOnClickListener(v -> NavigationController.find(this).popBackStack());
        binding.buttonRetry.setOnClickListener(new SwitchClickListener(10, this));
        // On failure the screen stays open with its selection intact, so the user can confirm
        // again.
        binding.buttonAddOrReplace.setOnClickListener(v -> getViewModel().send(numberSession, replaced, selection, sent -> {
            if (sent) {
                NavigationController.find(this).popBackStack();
            }
            // The callback is a Kotlin function type, so it must return Unit.
            return kotlin.Unit.INSTANCE;
        }));
        getViewModel().exercisesResult.observe(getViewLifecycleOwner(), options -> {
            binding.loadingView.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(options == null ? View.VISIBLE : View.GONE);
            if (options != null) {
                // For example, an exercise argument gives mode 1, and none gives mode 0.
                adapter = new ElementsAdapter(options.getSports(), options.getActivities(), replaced == null ? 0 : 1, this, selection);
                binding.recycler.setAdapter(adapter);
            }
        });
        // The first load is made at view creation with the arguments read above.
        load(numberSession, replaced);
    }

    private void load(int numberSession, Exercise replaced) {
        binding.errorLayout.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        // The error is hidden and the spinner shown before the request, so a reload from the error
        // state shows progress.
        getViewModel().load(numberSession, replaced);
    }

    /** Mode 1 replaces the exercise given; any other adds to the session's day. */
    public AddOrReplaceExerciseArgs getArgs() {
        // Rebuilt from the raw arguments on each call. The remaining element fields are 0.
        Exercise replaced = (Exercise) requireArguments().getSerializable("exercise");
        return new AddOrReplaceExerciseArgs(replaced == null ? 0 : 1,
                new AddOrReplaceExerciseArgs.Element(replaced, 0, requireArguments().getInt("numberSession"), 0));
    }

    public AddOrReplaceExerciseViewModel getViewModel() {
        return ViewModels.koinViewModel(this, AddOrReplaceExerciseViewModel.class);
    }

    /** Offers to confirm once something is picked; rows show the new pick. */
    @Override
    public void onSelectionChanged() {
        // Exercises count as a pick too, alongside activities and sports.
        boolean picked = !selection.getActivitiesSelected().isEmpty() || !selection.getSportsSelected().isEmpty()
                || !selection.getExercisesSelected().isEmpty();
        binding.layoutButtonAddOrReplace.setVisibility(picked ? View.VISIBLE : View.GONE);
        // The whole list is refreshed so every row reflects the shared selection.
        adapter.notifyDataSetChanged();
    }
}
