/*
 * Abstract ViewModel base that stores the given SettingsRepository and the CustomAppRepository
 * read from it, so subclasses reach both through public final fields; each is checked non-null
 * once during construction.
 */
package icebreaker;

import app.workout.ui.KotlinIntrinsics;

import androidx.lifecycle.ViewModel;

import repository.SettingsRepository;
import customapp.CustomAppRepository;

public abstract class BaseSettingsViewModel extends ViewModel {
    public final CustomAppRepository customAppRepository;
    public final SettingsRepository settingsRepository;

    public BaseSettingsViewModel(SettingsRepository settingsRepository2) {
        CustomAppRepository customAppRepository = settingsRepository2.customAppRepository;
        KotlinIntrinsics.checkNotNullParameter(settingsRepository2, "settingsRepository");
        KotlinIntrinsics.checkNotNullParameter(customAppRepository, "customAppRepository");
        this.settingsRepository = settingsRepository2;
        this.customAppRepository = customAppRepository;
    }
}
