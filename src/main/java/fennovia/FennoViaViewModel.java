/*
 * Publishes FennoViaState values through a mutable state flow and exposes them read-only as
 * uiState. sendRecoveryEmail first switches to a loading state, then starts a coroutine in the
 * view model's scope with the email. resetState puts every flag back to false. Both methods
 * replace the whole state object rather than editing flags.
 */
package fennovia;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.workout.ui.KotlinIntrinsics;

import androidx.lifecycle.ViewModelKt;

import repository.ResetDataAccessRepository;
import repository.SettingsRepository;

public final class FennoViaViewModel extends FennoViaBaseViewModel {
    public final ResetDataAccessRepository resetDataAccessRepository;
    public final MutableStateFlow state;
    public final StateFlow uiState;

    public FennoViaViewModel(SettingsRepository settingsRepository, ResetDataAccessRepository resetDataAccessRepository) {
        super(settingsRepository.customAppRepository);
        KotlinIntrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        KotlinIntrinsics.checkNotNullParameter(resetDataAccessRepository, "resetDataAccessRepository");
        this.resetDataAccessRepository = resetDataAccessRepository;
        // Mask 15 clears every flag, so the initial state is all false.
        MutableStateFlow stateValue = StateFlowKt.MutableStateFlow(new FennoViaState(false, false, false, false, 15));
        this.state = stateValue;
        // Observers get a read-only view of the same flow, so they see each setValue but cannot
        // write to it.
        this.uiState = FlowKt.asStateFlow(stateValue);
    }

    @Override
    public void sendRecoveryEmail(String email) {
        KotlinIntrinsics.checkNotNullParameter(email, "email");
        // Mask 14 clears all but the first flag, giving loading=true with errorEmail, showSuccess
        // and showError false.
        this.state.setValue(new FennoViaState(true, false, false, false, 14));
        // The coroutine gets this view model and the email. Because it runs in the view model's
        // scope, it is cancelled when the view model is cleared.
        KotlinIntrinsics.launch(ViewModelKt.getViewModelScope(this), null, null, new SendRecoveryEmailCoroutine(this, email, null), 3);
    }

    @Override
    public void resetState() {
        this.state.setValue(new FennoViaState(false, false, false, false, 15));
    }
}
