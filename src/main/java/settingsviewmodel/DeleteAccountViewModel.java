/*
 * View model that keeps the delete-account, logout and settings repositories after null-checking
 * each one, plus an error event that observers can watch. It adds no operations of its own, so any
 * behaviour lives with whatever code uses these fields.
 */
package settingsviewmodel;

import app.workout.ui.KotlinIntrinsics;

import androidx.lifecycle.ViewModel;

import account.DeleteAccountRepository;

import repository.LogoutRepository;
import repository.SettingsRepository;

import ui.util.SingleLiveEvent;

public final class DeleteAccountViewModel extends ViewModel {
    public final DeleteAccountRepository deleteAccountRepository;
    public final LogoutRepository logoutRepository;
    public final SettingsRepository settingsRepository;
    /**
     * Created by the field initialiser, one per view model, independent of the constructor
     * arguments.
     */
    public final SingleLiveEvent errorEvent = new SingleLiveEvent();

    public DeleteAccountViewModel(DeleteAccountRepository deleteAccountRepository, LogoutRepository logoutRepository, SettingsRepository settingsRepository) {
        KotlinIntrinsics.checkNotNullParameter(deleteAccountRepository, "deleteAccountRepository");
        KotlinIntrinsics.checkNotNullParameter(logoutRepository, "logoutRepository");
        KotlinIntrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        this.deleteAccountRepository = deleteAccountRepository;
        this.logoutRepository = logoutRepository;
        this.settingsRepository = settingsRepository;
    }
}
