package icebreaker;

import state.MutableStateHolder;
import state.StateFlows;

import app.workout.ui.KotlinIntrinsics;

import settings.SettingsRepository;
import icebreakerdata.IcebreakerRepository;

/**
 * Holds the config-later state, starting from all flags false because mask 7 forces every flag to
 * false.
 */
public final class IcebreakerEditViewModel extends BaseSettingsViewModel {
    public final MutableStateHolder configState;
    public final IcebreakerRepository icebreakerRepository;

    public IcebreakerEditViewModel(SettingsRepository settingsRepository, IcebreakerRepository icebreakerRepository) {
        super(settingsRepository);
        // The same checks already ran in the superclass; only icebreakerRepository is new here.
        KotlinIntrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        KotlinIntrinsics.checkNotNullParameter(icebreakerRepository, "icebreakerRepository");
        this.icebreakerRepository = icebreakerRepository;
        this.configState = StateFlows.create(new ConfigLaterEvent(false, false, false, 7));
    }
}
