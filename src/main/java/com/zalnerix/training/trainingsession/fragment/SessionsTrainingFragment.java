/*
 * Shows the workout summary held by WorkoutViewModel, which is requested with the activity as
 * owner, as WorkoutFragment also does. load runs only when no resume value is present yet, so
 * coming back to this screen does not reload. Each non-null resume rebuilds the
 * WorkoutSummaryAdapter with this fragment as callback. onBack finishes the activity, and
 * onSessionSelected navigates with the session number that WorkoutFragment reads.
 */
package com.zalnerix.training.trainingsession.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.bootstrap.ViewModels;
import app.ui.click.SwitchClickListener;

import com.zalnerix.R;
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutSession;

import fragment.BaseFragment;

import navigation.NavigationController;

import trainingbinding.FragmentSessionsTrainingBinding;

import workoutdetails.WorkoutSummaryAdapter;

import workoutresume.ResumeActionsCallback;

import workoutviewmodel.WorkoutViewModel;

/** The workout summary: its goal and its sessions; a session opens its exercises. */
public final class SessionsTrainingFragment extends BaseFragment implements ResumeActionsCallback {
    public FragmentSessionsTrainingBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSessionsTrainingBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The close button's listener is keyed 12 with this fragment.
        binding.floatingLayout.closeButton.setOnClickListener(new SwitchClickListener(12, this));
        WorkoutViewModel viewModel = getViewModel();
        viewModel.getResume().observe(getViewLifecycleOwner(), resume -> {
            // A null resume leaves the list as it was. This screen has no error view.
            if (resume != null) {
                binding.recycler.setAdapter(new WorkoutSummaryAdapter(resume, resume.getSessions(), this,
                        resume.getRegionalConfiguration().getDate(), null));
            }
        });
        // Skips the request when a resume is already held, for example after popping back from a
        // session.
        if (viewModel.getResume().getValue() == null) {
            viewModel.load();
        }
    }

    public WorkoutViewModel getViewModel() {
        return ViewModels.koinViewModel(requireActivity(), WorkoutViewModel.class);
    }

    @Override
    public void onBack() {
        requireActivity().finish();
    }

    @Override
    public void onSessionSelected(MemberWorkoutSession session) {
        Bundle arguments = new Bundle();
        // WorkoutFragment.onViewCreated reads this key to open the session.
        arguments.putInt("numberSession", session.getNumberSession());
        NavigationController.find(this).navigate(R.id.action_sessions_to_workout, arguments);
    }
}
