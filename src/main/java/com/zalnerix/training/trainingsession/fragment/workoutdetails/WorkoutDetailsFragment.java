/*
 * Shows one exercise of the open session in a recycler. It reads the exercise and its executions
 * from the fragment arguments, the session resume from the activity's WorkoutViewModel, and the
 * series from its own WorkoutDetailsViewModel, and builds a new adapter each time the series
 * change. The fragment is the WorkoutHost that the adapter and click listeners call back into:
 * series edits, notes and the chosen execution go to the view model. When the view model reports a
 * validated exercise, that exercise replaces its entry in the shared workout list and the screen
 * pops back.
 */
package com.zalnerix.training.trainingsession.fragment.workoutdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.bootstrap.ViewModels;
import app.ui.click.SwitchClickListener;

import com.zalnerix.R;
import com.zalnerix.common.entities.api.training.historical.HistoricalSession;
import com.zalnerix.common.entities.api.training.series.EditSerie;
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutResume;
import com.zalnerix.common.entities.api.training.workout.Execution;

import directions.ExerciseDetailArgs;
import directions.HistoricalSessionsArgs;

import fragment.BaseFragment;

import navigation.NavigationController;

import timers.ExerciseTimer;

import trainingbinding.FragmentWorkoutDetailsBinding;

import workout.WorkoutHost;

import workoutdetails.WorkoutDetailsAdapter;

import workoutviewmodel.WorkoutDetailsViewModel;
import workoutviewmodel.WorkoutViewModel;

/**
 * One exercise of the session open: its card, series and notes. Closing it saves them; going back
 * leaves them. A session already done (state 0) shows them read-only; a validated exercise of an
 * open session shows them with its actions disabled.
 */
public final class WorkoutDetailsFragment extends BaseFragment implements WorkoutHost {
    public NavigationController navController;
    public FragmentWorkoutDetailsBinding binding;
    public WorkoutDetailsAdapter adapter;
    /** Times the exercise while it may be changed; stopped when it is validated. */
    public ExerciseTimer exerciseTimer;
    /**
     * False when the session state is 0; then closeWorkout only pops back, and the adapter and
     * buttons are set up read-only.
     */
    private boolean editable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWorkoutDetailsBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        navController = NavigationController.find(this);
        WorkoutViewModel workout = ViewModels.koinViewModel(requireActivity(), WorkoutViewModel.class);
        MemberWorkoutResume resume = workout.getResume().getValue();
        editable = workout.getSession().getSessionState() != 0;
        ExerciseDetailArgs details = getExerciseDetails();
        binding.recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Each emission replaces the adapter, so adapter stays null until the first series value
        // arrives; addSerie and removeSerie depend on it being set by then.
        getViewModel().getSeries().observe(getViewLifecycleOwner(), series -> {
            // The first flag lets the adapter edit only while the session is open and this
            // exercise is not completed; this fragment is passed as the host for callbacks.
            adapter = new WorkoutDetailsAdapter(editable && !details.exercise.isCompleted(), resume.getNameWorkout(), details.exercise, details.executions,
                    new HistoricalSession[0], series, this, resume.getRegionalConfiguration(), resume.getTimeZone(),
                    getChildFragmentManager(), false, !editable, ContextCompat.getColor(requireContext(), R.color.training_primary),
                    ContextCompat.getColor(requireContext(), R.color.training_icon));
            binding.recycler.setAdapter(adapter);
        });
        // The observers are registered before load, so the series it produces reach the adapter.
        getViewModel().load(details.exercise.getIdExerciseDetail());
        boolean open = editable && !details.exercise.isCompleted();
        // The timer exists only under the same condition that shows the exit and validate buttons;
        // otherwise the field is null.
        exerciseTimer = open ? new ExerciseTimer() : null;
        // Both buttons get the same listener kind with this fragment as its target.
        binding.exitButton.setOnClickListener(new SwitchClickListener(14, this));
        binding.validateButton.setOnClickListener(new SwitchClickListener(14, this));
        binding.exitButton.setVisibility(open ? View.VISIBLE : View.GONE);
        binding.validateButton.setVisibility(open ? View.VISIBLE : View.GONE);
        // The history screen gets the exercise, its executions, whether the session is editable
        // and whether the exercise is completed.
        binding.historyButton.setOnClickListener(v -> navController.navigate(R.id.action_details_to_history,
                new HistoricalSessionsArgs(details.exercise, details.executions, editable, details.exercise.isCompleted()).getArguments()));
        getViewModel().getValidated().observe(getViewLifecycleOwner(), validated -> {
            if (validated != null) {
                // Entries are matched by detail id. For example, if validated has id 7, the entry
                // with id 7 becomes the validated object and every other entry is kept.
                workout.exercises.replaceAll(exercise -> exercise.getIdExerciseDetail() == validated.getIdExerciseDetail() ? validated : exercise);
                navigateBack();
            }
        });
    }

    /**
     * The arguments are parsed again on every call; requireArguments throws if the fragment was
     * created without arguments.
     */
    public ExerciseDetailArgs getExerciseDetails() {
        return ExerciseDetailArgs.fromBundle(requireArguments());
    }

    public ExerciseDetailArgs getArgs() {
        return getExerciseDetails();
    }

    /**
     * Asks ViewModels for the WorkoutDetailsViewModel with this fragment as owner, so every call
     * here reaches the model that holds the series and validation state.
     */
    public WorkoutDetailsViewModel getViewModel() {
        return ViewModels.koinViewModel(this, WorkoutDetailsViewModel.class);
    }

    @Override
    public void navigateBack() {
        navController.popBackStack();
    }

    @Override
    public void closeWorkout() {
        // Nothing is saved for a finished session.
        if (!editable) {
            navigateBack();
            return;
        }
        // The pop happens inside the save callback, so the screen stays open until the view model
        // calls back; the callback returns Unit because it is a Kotlin function type.
        getViewModel().save(getExerciseDetails().exercise.getIdExerciseDetail(), () -> {
            navigateBack();
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void addSerie() {
        getViewModel().addSerie();
        // The whole list is redrawn, because the view model changes the series behind the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void removeSerie(EditSerie serie) {
        getViewModel().removeSerie(serie);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNotesChanged(String notes) {
        // Writes straight into the current series value, so the series must already be loaded.
        getViewModel().getSeries().getValue().setObservation(notes);
    }

    @Override
    public void onExecutionSelected(Execution execution) {
        // Only the execution id is stored in the series; the card text is set by the caller.
        getViewModel().getSeries().getValue().setIdExecutionsExercise(execution.getId());
    }
}
