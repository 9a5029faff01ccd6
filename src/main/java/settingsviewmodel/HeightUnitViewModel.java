/*
 * View model holding the settings repository and a BasculeConfigRepository, with separate unit and
 * error events. It reports whether height uses inches by comparing the centimetres text from the
 * settings repository's unit texts against a fixed literal.
 */
package settingsviewmodel;

import app.workout.ui.KotlinIntrinsics;

import androidx.lifecycle.ViewModel;

import repository.SettingsRepository;

import bascule.BasculeConfigRepository;

import ui.util.SingleLiveEvent;

public final class HeightUnitViewModel extends ViewModel {
    public final SettingsRepository settingsRepository;
    public final BasculeConfigRepository basculeConfigRepository;
    /**
     * Unit results and errors get separate single-shot events, so observers can handle each on its
     * own channel.
     */
    public final SingleLiveEvent unitEvent = new SingleLiveEvent();
    public final SingleLiveEvent errorEvent = new SingleLiveEvent();

    public HeightUnitViewModel(SettingsRepository settingsRepository, BasculeConfigRepository basculeConfigRepository) {
        KotlinIntrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        KotlinIntrinsics.checkNotNullParameter(basculeConfigRepository, "basculeConfigRepository");
        this.settingsRepository = settingsRepository;
        this.basculeConfigRepository = basculeConfigRepository;
    }

    // True when the configured height unit text is anything other than "cm".
    public final boolean usesInchUnits() {
        // The text is read again on every call and nothing is cached, so a change in the unit
        // texts shows on the next call.
        return !KotlinIntrinsics.areEqual(this.settingsRepository.getUnitTexts().getCentimetersText(), "cm");
    }
}
