/*
 * Shows an exercise's past sessions, reusing the routines screen base. navController is looked up
 * before the base onViewCreated wires the back and retry listeners and clicks retry. Each retry
 * loads history for the idExerciseDetail of the exercise in the arguments. show builds an adapter
 * with one row per group of sessions, and every row shares one click handler and receives the
 * exercise.
 */
package com.zalnerix.training.trainingsession.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.SwitchClickListener;

import com.zalnerix.common.entities.api.training.historical.HistoricalSession;
import com.zalnerix.training.obsalin.fragment.ObsaLinScreenFragment;
import com.zalnerix.training.obsalin.viewmodel.LoadViewModel;

import directions.HistoricalSessionsArgs;

import historicaladapter.HistoricalSessionViewHolder;

import historicalsessions.HistoricalSessionsClickHandler;

import java.util.ArrayList;

import navigation.NavigationController;

import workoutviewmodel.HistoricalSessionsViewModel;

/** An exercise's earlier sessions, by date; a session opens its detail. */
public final class HistoricalSessionsFragment extends ObsaLinScreenFragment<ArrayList<ArrayList<HistoricalSession>>> {
    /**
     * Assigned in onViewCreated before the base class runs, so it is set before any listener wired
     * there can fire.
     */
    public NavigationController navController;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        navController = NavigationController.find(this);
        // The base class wires back, which is replaced here by the listener keyed 11, wires retry,
        // and starts the first load.
        super.onViewCreated(view, savedInstanceState);
    }

    public HistoricalSessionsArgs getArgs() {
        return HistoricalSessionsArgs.fromBundle(requireArguments());
    }

    @Override
    protected View.OnClickListener retry() {
        return v -> {
            binding.errorLayout.setVisibility(View.GONE);
            binding.loadingView.setVisibility(View.VISIBLE);
            // The id is read from the arguments on every retry.
            getViewModel().load(getArgs().exercise.getIdExerciseDetail());
        };
    }

    @Override
    protected View.OnClickListener back() {
        // Replaces the base class's back-dispatcher behaviour with a listener keyed 11 on this
        // fragment.
        return new SwitchClickListener(11, this);
    }

    @Override
    protected Class<? extends LoadViewModel<ArrayList<ArrayList<HistoricalSession>>>> viewModelType() {
        return HistoricalSessionsViewModel.class;
    }

    @Override
    protected void show(ArrayList<ArrayList<HistoricalSession>> history) {
        // One handler serves every row of this adapter.
        HistoricalSessionsClickHandler clickHandler = new HistoricalSessionsClickHandler(this);
        binding.recycler.setAdapter(new RecyclerView.Adapter<HistoricalSessionViewHolder>() {
            @Override
            public int getItemCount() {
                // One row per inner list. For example, three groups of sessions give three rows,
                // and row 1 is bound to history.get(1).
                return history.size();
            }

            @Override
            public HistoricalSessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row is a plain TextView created in code. getArgs parses the arguments again
                // for each holder created.
                return new HistoricalSessionViewHolder(new TextView(parent.getContext()), clickHandler, getArgs().exercise);
            }

            @Override
            public void onBindViewHolder(HistoricalSessionViewHolder holder, int position) {
                holder.bind(history.get(position));
            }
        });
    }
}
