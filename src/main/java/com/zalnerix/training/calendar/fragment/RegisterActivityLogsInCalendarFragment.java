/*
 * Lists either sports or activities from RegisterActivityLogsViewModel so one can be picked for
 * the calendar. An ElementsAdapter records the picks in elementsToAddOrReplace and calls
 * onSelectionChanged, which shows the register button once anything is picked. loadOptions, called
 * last, feeds the options observer. The registered observer finishes the hosting activity on true
 * and shows a toast on false, leaving the screen open for another try. getArgs reads a fresh Args
 * from the arguments on every call.
 */
package com.zalnerix.training.calendar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.bootstrap.ViewModels;
import app.training.ElementsAdapter;
import app.ui.click.SwitchClickListener;

import calendarviewmodel.RegisterActivityLogsViewModel;

import callbacks.SelectionDelegate;

import com.zalnerix.R;
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace;
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace;

import java.util.Collections;

import trainingbinding.FragmentRegisterActivityLogsBinding;

/**
 * The sports (activityType 13) or the activities to register in the calendar on the day given
 * (date, in milliseconds); one is picked, then registered, which ends the screen.
 */
public final class RegisterActivityLogsInCalendarFragment extends Fragment implements SelectionDelegate {
    public FragmentRegisterActivityLogsBinding binding;
    /**
     * The adapter is handed the object returned by getElementsSelectedToAddOrReplace, and
     * onSelectionChanged reads that getter again to decide the button's visibility.
     */
    public final ElementsToAddOrReplace elementsToAddOrReplace = new ElementsToAddOrReplace();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRegisterActivityLogsBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The listener is keyed 4 with this fragment. The button stays hidden until
        // onSelectionChanged finds a pick.
        binding.registerButton.setOnClickListener(new SwitchClickListener(4, this));
        getViewModel().getOptions().observe(getViewLifecycleOwner(), options -> {
            binding.loadingView.setVisibility(View.GONE);
            if (options != null) {
                // activityType 13 shows only sports, and any other value shows only activities.
                // For example, a missing argument reads 0 and gives the activities list.
                boolean sports = getArgs().activityType == 13;
                // The list of the kind not shown is passed empty, so the adapter offers only one
                // kind. The mode value passed is 1.
                binding.recycler.setAdapter(new ElementsAdapter(sports ? options.getSports() : Collections.emptyList(),
                        sports ? Collections.emptyList() : options.getActivities(), 1, this, elementsToAddOrReplace.getElementsSelectedToAddOrReplace()));
            }
        });
        // Only this observer ends the screen: true finishes the activity, and false keeps it open
        // with the failure toast.
        getViewModel().getRegistered().observe(getViewLifecycleOwner(), registered -> {
            binding.loadingView.setVisibility(View.GONE);
            if (registered) {
                requireActivity().finish();
            } else {
                Toast.makeText(requireContext(), R.string.training_register_failed, Toast.LENGTH_SHORT).show();
            }
        });
        // The load is requested after both observers are registered. It is requested again on each
        // view creation.
        getViewModel().loadOptions();
    }

    public Args getArgs() {
        // timeInMillis becomes date. Either key, when absent, reads as 0.
        return new Args(requireArguments().getInt("activityType"), requireArguments().getLong("timeInMillis"));
    }

    public RegisterActivityLogsViewModel getViewModel() {
        return ViewModels.koinViewModel(this, RegisterActivityLogsViewModel.class);
    }

    /** Offers to register once something is picked; rows show the new pick. */
    @Override
    public void onSelectionChanged() {
        ElementsSelectedToAddOrReplace selected = elementsToAddOrReplace.getElementsSelectedToAddOrReplace();
        // The button is hidden only when both the sports list and the activities list are empty.
        binding.registerButton.setVisibility(selected.getSportsSelected().isEmpty() && selected.getActivitiesSelected().isEmpty() ? View.GONE : View.VISIBLE);
        binding.recycler.getAdapter().notifyDataSetChanged();
    }

    /** The kind of element to register (13: a sport) and the day, in milliseconds. */
    public static final class Args {
        public final int activityType;
        public final long date;

        Args(int activityType, long date) {
            this.activityType = activityType;
            this.date = date;
        }
    }
}
