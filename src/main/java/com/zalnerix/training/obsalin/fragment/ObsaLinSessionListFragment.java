/*
 * Lists a routine's sessions by name. The base screen loads them as WorkoutTemplates through
 * ObsaLinSessionListViewModel. Tapping a session navigates to its exercises with an ObsaLinArgs
 * item holding the session's id and name and no exercise.
 */
package com.zalnerix.training.obsalin.fragment;

import android.view.View;

import app.ui.click.SwitchClickListener;

import adapters.TextRowsAdapter;

import com.zalnerix.R;
import com.zalnerix.common.entities.api.obsalin.WorkoutTemplate;
import com.zalnerix.common.entities.api.obsalin.WorkoutTemplates;
import com.zalnerix.training.obsalin.viewmodel.LoadViewModel;
import com.zalnerix.training.obsalin.viewmodel.ObsaLinSessionListViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import navigation.NavigationController;

import selftrainingargs.ObsaLinSessionListArgs;

/** A routine's sessions; a session opens its exercises. */
public final class ObsaLinSessionListFragment extends ObsaLinScreenFragment<WorkoutTemplates> {
    /**
     * Parsed from the arguments on first access and reused afterwards. It requires the arguments
     * to be set by then.
     */
    public final Lazy<ObsaLinSessionListArgs> args = LazyKt.lazy(() -> ObsaLinSessionListArgs.fromBundle(requireArguments()));

    @Override
    protected View.OnClickListener retry() {
        // The listener is keyed 8. The base class clicks it on view creation.
        return new SwitchClickListener(8, this);
    }

    @Override
    protected Class<? extends LoadViewModel<WorkoutTemplates>> viewModelType() {
        return ObsaLinSessionListViewModel.class;
    }

    @Override
    protected void show(WorkoutTemplates sessions) {
        // Each row shows the template's name. The item's exercise is null because
        // ObsaLinExerciseListFragment takes only the name from it.
        binding.recycler.setAdapter(new TextRowsAdapter<>(sessions.getTemplates(), WorkoutTemplate::getName, session ->
                NavigationController.find(this).navigate(R.id.action_sessions_to_exercises,
                        new ObsaLinArgs(new ObsaLinArgs.Item(session.getId(), session.getName(), null)).getArguments())));
    }
}
