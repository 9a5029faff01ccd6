/*
 * Keeps the rating screen's state in a MutableStateFlow and exposes it read-only as uiState. Each
 * setter replaces the current value with a copy that changes exactly one field, reset restores the
 * default state, and filterStaff starts the staff filtering as a coroutine in the view model's
 * scope.
 */
package app.poll;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.workout.ui.KotlinIntrinsics;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

public final class PollExperienceViewModel extends BasePollExperienceViewModel {
    public final MutableStateFlow mutableUiState = StateFlowKt.MutableStateFlow(new PollExperienceRewardsUiState());
    public final StateFlow uiState = FlowKt.asStateFlow(mutableUiState);

    @Override
    public final StateFlow getUiState() {
        return this.uiState;
    }

    @Override
    public final void setFeedbackText(String str) {
        KotlinIntrinsics.checkNotNullParameter(str, "feedbackText");
        MutableStateFlow stateFlow = this.mutableUiState;
        // Mask 13 (1 + 4 + 8) keeps the stars, selected staff and list from the current state, so
        // only the feedback text changes and the null placeholders are ignored.
        stateFlow.setValue(PollExperienceRewardsUiState.copy((PollExperienceRewardsUiState) stateFlow.getValue(), 0, str, (String) null, (List) null, 13));
    }

    @Override
    public final void setStaffSelected(String str) {
        KotlinIntrinsics.checkNotNullParameter(str, "staffSelected");
        MutableStateFlow stateFlow = this.mutableUiState;
        // Mask 11 (1 + 2 + 8) keeps every field except staffSelected.
        stateFlow.setValue(PollExperienceRewardsUiState.copy((PollExperienceRewardsUiState) stateFlow.getValue(), 0, (String) null, str, (List) null, 11));
    }

    @Override
    public final void setStarSelected(int i) {
        MutableStateFlow stateFlow = this.mutableUiState;
        // Mask 14 (2 + 4 + 8) keeps every field except the star count.
        stateFlow.setValue(PollExperienceRewardsUiState.copy((PollExperienceRewardsUiState) stateFlow.getValue(), i, (String) null, (String) null, (List) null, 14));
    }

    @Override
    public final void reset() {
        this.mutableUiState.setValue(new PollExperienceRewardsUiState());
    }

    @Override
    public final void filterStaff(String str, List list) {
        KotlinIntrinsics.checkNotNullParameter(str, "filter");
        KotlinIntrinsics.checkNotNullParameter(list, "staffList");
        // Launched in the view model scope, so the filtering work is cancelled when the view model
        // is cleared.
        KotlinIntrinsics.launch(ViewModelKt.getViewModelScope(this), null, null, new UpdateFilterCoroutine(this, str, list, null), 3);
    }
}
