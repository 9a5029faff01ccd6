/*
 * Base for screens that load a single value T. A subclass names the LoadViewModel class, supplies
 * the retry listener and decides how to show the data. onViewCreated observes the view model
 * result, wires back and retry, and then clicks retry so the first load takes the same path as
 * later retries. Any result hides the loading view. A null result shows the error layout. A
 * non-null result hides the error layout and is passed to show.
 */
package com.zalnerix.training.obsalin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.bootstrap.ViewModels;

import com.zalnerix.training.obsalin.viewmodel.LoadViewModel;

import trainingbinding.FragmentObsaLinBinding;

/**
 * A routines screen: its list, loaded from the server by the retry's path, with the error and its
 * retry when it could not be.
 */
public abstract class ObsaLinScreenFragment<T> extends Fragment {
    public FragmentObsaLinBinding binding;

    /**
     * Must start a load, because onViewCreated performs a click on it to make the first request.
     */
    protected abstract View.OnClickListener retry();

    protected abstract Class<? extends LoadViewModel<T>> viewModelType();

    protected abstract void show(T data);

    /**
     * By default, back goes through the activity's back dispatcher. HistoricalSessionsFragment
     * overrides this.
     */
    protected View.OnClickListener back() {
        return v -> requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentObsaLinBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getViewModel().getResult().observe(getViewLifecycleOwner(), data -> {
            binding.loadingView.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(data == null ? View.VISIBLE : View.GONE);
            if (data != null) {
                show(data);
            }
        });
        binding.toolbar.getToolbarBinding().backButton.setOnClickListener(back());
        binding.retryButton.setOnClickListener(retry());
        // Clicked after the observer and both listeners are in place, so the result of this first
        // load is shown.
        binding.retryButton.performClick();
    }

    public LoadViewModel<T> getViewModel() {
        // The view model class comes from the subclass, and the fragment itself is passed as
        // owner.
        return ViewModels.koinViewModel(this, viewModelType());
    }
}
