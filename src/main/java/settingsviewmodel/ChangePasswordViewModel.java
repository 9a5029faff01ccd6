/*
 * Holds the change-password and settings repositories given at construction, after null-checking
 * both, together with a single-shot result event and a fixed result key string. It defines no
 * operations of its own.
 */
package settingsviewmodel;

import app.workout.ui.KotlinIntrinsics;

import androidx.lifecycle.ViewModel;

import repository.ChangePasswordRepository;
import repository.SettingsRepository;

import ui.util.SingleLiveEvent;

public final class ChangePasswordViewModel extends ViewModel {
    public final ChangePasswordRepository changePasswordRepository;
    public final SettingsRepository settingsRepository;
    public final SingleLiveEvent resultEvent;
    public final String resultKey;

    public ChangePasswordViewModel(ChangePasswordRepository changePasswordRepository, SettingsRepository settingsRepository) {
        KotlinIntrinsics.checkNotNullParameter(changePasswordRepository, "changePasswordRepository");
        KotlinIntrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        this.changePasswordRepository = changePasswordRepository;
        this.settingsRepository = settingsRepository;
        this.resultEvent = new SingleLiveEvent();
        // Same literal for every instance; it is set here and never reassigned.
        this.resultKey = "resultado";
    }
}
