/*
 * Shows self-training routines grouped by objective. show turns each Objective into a row pairing
 * it with a copy of its templates and passes the rows to the ObsaLinAdapter kept in adapter.
 * onObjectiveFilterChanged rebuilds adapter.filteredRows from those rows and swaps every item
 * after the first. It therefore relies on show having run. Retry reloads by calling load(0) on the
 * view model, and choosing a template navigates to its sessions with the template id under itemId.
 */
package com.zalnerix.training.obsalin.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.obsalin.ui.ObsaLinAdapter;
import app.obsalin.ui.ObsaLinDelegate;

import com.zalnerix.R;
import com.zalnerix.common.entities.api.obsalin.Objective;
import com.zalnerix.common.entities.api.obsalin.Template;
import com.zalnerix.common.entities.api.obsalin.WorkoutTemplates;
import com.zalnerix.common.entities.uimodel.obsalin.ObsaLinModel;
import com.zalnerix.training.obsalin.viewmodel.LoadViewModel;
import com.zalnerix.training.obsalin.viewmodel.ObsaLinViewModel;

import java.util.ArrayList;
import java.util.List;

import navigation.NavigationController;

import tuples.PairData;

/**
 * The self-training routines by objective, under a header whose objective filter and search box
 * narrow them down to the routines that match; a routine opens its sessions.
 */
public final class ObsaLinFragment extends ObsaLinScreenFragment<WorkoutTemplates> implements ObsaLinDelegate {
    /**
     * Null until the first successful load reaches show. It is replaced on every later load.
     */
    public ObsaLinAdapter adapter;

    @Override
    protected View.OnClickListener retry() {
        // The base class clicks retry in onViewCreated, so this lambda also makes the first
        // request: it hides the error, shows the spinner and loads with 0.
        return v -> {
            binding.errorLayout.setVisibility(View.GONE);
            binding.loadingView.setVisibility(View.VISIBLE);
            getViewModel().load(0);
        };
    }

    @Override
    protected Class<? extends LoadViewModel<WorkoutTemplates>> viewModelType() {
        return ObsaLinViewModel.class;
    }

    @Override
    protected void show(WorkoutTemplates routines) {
        List<PairData<Objective, ArrayList<Template>>> rows = new ArrayList<>();
        for (Objective objective : routines.getObjectives()) {
            // Each row gets its own new list holding the objective's templates.
            rows.add(new PairData<>(objective, new ArrayList<>(objective.getTemplates())));
        }
        // Once routines are shown, the toolbar is hidden, and with it the back button the base
        // class wires.
        binding.toolbar.setVisibility(View.GONE);
        adapter = new ObsaLinAdapter(requireContext(), new ObsaLinModel(rows), getChildFragmentManager(), this, 0);
        binding.recycler.setAdapter(adapter);
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /** Shows the routines of the objective (all with -1) whose description holds search, or all routines when nothing narrows them. */
    public void onObjectiveFilterChanged(int objectiveId, String search) {
        // Everything after the first item is announced as removed before filteredRows changes. The
        // matching insert is announced after showingFiltered is set.
        adapter.notifyItemRangeRemoved(1, adapter.getItemCount() - 1);
        adapter.filteredRows.clear();
        for (PairData<Objective, ArrayList<Template>> row : adapter.model.getRows()) {
            for (Template template : row.second) {
                // A null description counts as empty. Because contains("") is true, such a
                // template passes the text test only when search is empty.
                String description = template.getDescription() == null ? "" : template.getDescription();
                // Both sides are lower-cased, so matching ignores case. For example, objectiveId
                // -1 with search "Core" keeps any template whose description contains "core
                // strength". objectiveId 4 keeps only templates under objective 4.
                if ((objectiveId == -1 || row.first.getIdObjective() == objectiveId) && description.toLowerCase().contains(search.toLowerCase())) {
                    adapter.filteredRows.add(new PairData<>(template, row.first));
                }
            }
        }
        // With -1 and an empty search, filteredRows holds every template, yet showingFiltered is
        // false, so the adapter goes back to its full rows.
        adapter.showingFiltered = objectiveId != -1 || !search.isEmpty();
        adapter.notifyItemRangeInserted(1, adapter.getItemCount() - 1);
    }

    @Override
    public void onTemplateSelected(Template template) {
        Bundle arguments = new Bundle();
        arguments.putInt("itemId", template.getId());
        NavigationController.find(this).navigate(R.id.action_routines_to_sessions, arguments);
    }
}
