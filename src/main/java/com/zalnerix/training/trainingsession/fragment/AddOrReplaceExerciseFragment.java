package com.zalnerix.training.trainingsession.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bootstrap.ViewModels;
import app.training.ElementSelectionHolder;
import app.ui.click.SwitchClickListener;

import callbacks.SelectionDelegate;

import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.addreplace.AddOrReplaceOptions;
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace;

import databinding.ElementSelectionBinding;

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
    public final ElementsSelectedToAddOrReplace selection = new ElementsSelectedToAddOrReplace();
    private RecyclerView.Adapter<ElementSelectionHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddOrReplaceExerciseBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int numberSession = requireArguments().getInt("numberSession");
        Exercise replaced = (Exercise) requireArguments().getSerializable("exercise");
        binding.recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.buttonClose.setOnClickListener(v -> NavigationController.find(this).popBackStack());
        binding.buttonRetry.setOnClickListener(new SwitchClickListener(10, this));
        binding.buttonAddOrReplace.setOnClickListener(v -> getViewModel().send(numberSession, replaced, selection, sent -> {
            if (sent) {
                NavigationController.find(this).popBackStack();
            }
            return kotlin.Unit.INSTANCE;
        }));
        getViewModel().exercisesResult.observe(getViewLifecycleOwner(), options -> {
            binding.loadingView.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(options == null ? View.VISIBLE : View.GONE);
            if (options != null) {
                adapter = new ElementsAdapter(options, replaced == null ? 0 : 1);
                binding.recycler.setAdapter(adapter);
            }
        });
        load(numberSession, replaced);
    }

    private void load(int numberSession, Exercise replaced) {
        binding.errorLayout.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        getViewModel().load(numberSession, replaced);
    }

    /** Mode 1 replaces the exercise given; any other adds to the session's day. */
    public AddOrReplaceExerciseArgs getArgs() {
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
        boolean picked = !selection.getActivitiesSelected().isEmpty() || !selection.getSportsSelected().isEmpty()
                || !selection.getExercisesSelected().isEmpty();
        binding.layoutButtonAddOrReplace.setVisibility(picked ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /** The sports, then the activities; each row's view type is its position. */
    private final class ElementsAdapter extends RecyclerView.Adapter<ElementSelectionHolder> {
        private final AddOrReplaceOptions options;
        private final int mode;

        ElementsAdapter(AddOrReplaceOptions options, int mode) {
            this.options = options;
            this.mode = mode;
        }

        @Override
        public int getItemCount() {
            return options.getSports().size() + options.getActivities().size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public ElementSelectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ElementSelectionHolder(ElementSelectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent),
                    mode, AddOrReplaceExerciseFragment.this, selection, viewType);
        }

        @Override
        public void onBindViewHolder(ElementSelectionHolder holder, int position) {
            int sports = options.getSports().size();
            if (position < sports) {
                holder.bindSport(options.getSports().get(position));
            } else {
                holder.bindActivity(options.getActivities().get(position - sports));
            }
        }
    }
}
