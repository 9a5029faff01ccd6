/*
 * View model holding the data-download repository, the settings repository and a single-shot
 * result event. Its equality, hash and text form are built from the two repositories only, so the
 * event never takes part. DataDownloadNotificationCoroutine reads the repository field directly to
 * reach the context, account info and notification sender.
 */
package settingsviewmodel;

import app.workout.ui.KotlinIntrinsics;

import androidx.lifecycle.ViewModel;

import repository.DataDownloadSettingsRepositoryImpl;
import repository.SettingsRepository;

import ui.util.SingleLiveEvent;

public final class DataDownloadSettingsViewModel extends ViewModel {
    public final DataDownloadSettingsRepositoryImpl dataDownloadSettingsRepositoryImpl;
    public final SettingsRepository settingsRepository;
    public final SingleLiveEvent resultEvent = new SingleLiveEvent();

    public DataDownloadSettingsViewModel(DataDownloadSettingsRepositoryImpl dataDownloadSettingsRepositoryImpl, SettingsRepository settingsRepository) {
        KotlinIntrinsics.checkNotNullParameter(dataDownloadSettingsRepositoryImpl, "dataDownloadSettingsRepositoryImpl");
        KotlinIntrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        this.dataDownloadSettingsRepositoryImpl = dataDownloadSettingsRepositoryImpl;
        this.settingsRepository = settingsRepository;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataDownloadSettingsViewModel)) {
            return false;
        }
        DataDownloadSettingsViewModel dataDownloadSettingsViewModel = (DataDownloadSettingsViewModel) obj;
        if (!KotlinIntrinsics.areEqual(this.dataDownloadSettingsRepositoryImpl, dataDownloadSettingsViewModel.dataDownloadSettingsRepositoryImpl)) {
            return false;
        }
        return KotlinIntrinsics.areEqual(this.settingsRepository, dataDownloadSettingsViewModel.settingsRepository);
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the data-download repository's hash plus the settings
        // repository's hash. For example, hashes 2 and 5 give 62 + 5 = 67; large values wrap
        // around in int arithmetic.
        return this.settingsRepository.hashCode() + (this.dataDownloadSettingsRepositoryImpl.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Each repository appears through its own toString.
        return "DataDownloadSettingsViewModel(dataDownloadSettingsRepositoryImpl=" + this.dataDownloadSettingsRepositoryImpl + ", settingsRepository=" + this.settingsRepository + ")";
    }
}
