/*
 * Settings ViewModel that adds an IcebreakerRepository and a configState flow of ConfigLaterEvent
 * to the repositories inherited from BaseSettingsViewModel.
 */
package icebreaker;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.workout.ui.KotlinIntrinsics;

import repository.SettingsRepository;
import icebreakerdata.IcebreakerRepository;

public final class IcebreakerEditViewModel extends BaseSettingsViewModel {
    public final MutableStateFlow configState;
    public final IcebreakerRepository icebreakerRepository;

    public IcebreakerEditViewModel(SettingsRepository settingsRepository, IcebreakerRepository icebreakerRepository) {
        super(settingsRepository);
        KotlinIntrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        KotlinIntrinsics.checkNotNullParameter(icebreakerRepository, "icebreakerRepository");
        this.icebreakerRepository = icebreakerRepository;
        // Mask 7 sets all three default bits, so the flow starts with loading, success and error
        // false whatever booleans are passed.
        this.configState = StateFlowKt.MutableStateFlow(new ConfigLaterEvent(false, false, false, 7));
    }
}
