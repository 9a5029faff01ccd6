/*
 * View model that gathers version preferences, a BasculeConfigRepository, the logout repository,
 * the health manager and the settings repository, with separate navigation and error events. The
 * constructor also takes a FaceRecognitionRepository and null-checks it, but no field keeps it, so
 * nothing in this class can reach it afterwards.
 */
package settingsviewmodel;

import app.workout.ui.KotlinIntrinsics;

import androidx.lifecycle.ViewModel;

import app.prefs.VersionPreferences;

import repository.LogoutRepository;
import repository.SettingsRepository;

import facerecognition.FaceRecognitionRepository;

import bascule.BasculeConfigRepository;

import health.HealthManager;

import ui.util.SingleLiveEvent;

public final class SessionViewModel extends ViewModel {
    public final VersionPreferences versionPreferences;
    public final BasculeConfigRepository basculeConfigRepository;
    public final LogoutRepository logoutRepository;
    public final HealthManager healthManager;
    public final SettingsRepository settingsRepository;
    /**
     * Navigation and error events are separate instances created once per view model.
     */
    public final SingleLiveEvent navigationEvent = new SingleLiveEvent();
    public final SingleLiveEvent errorEvent = new SingleLiveEvent();

    public SessionViewModel(VersionPreferences versionPreferences, BasculeConfigRepository basculeConfigRepository, LogoutRepository logoutRepository, FaceRecognitionRepository faceRecognitionRepository, HealthManager healthManager, SettingsRepository settingsRepository) {
        KotlinIntrinsics.checkNotNullParameter(versionPreferences, "versionPreferences");
        KotlinIntrinsics.checkNotNullParameter(basculeConfigRepository, "basculeConfigRepository");
        KotlinIntrinsics.checkNotNullParameter(logoutRepository, "logoutRepository");
        // Checked like the other parameters even though it is never stored.
        KotlinIntrinsics.checkNotNullParameter(faceRecognitionRepository, "faceRecognitionRepository");
        KotlinIntrinsics.checkNotNullParameter(healthManager, "healthManager");
        KotlinIntrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        this.versionPreferences = versionPreferences;
        this.basculeConfigRepository = basculeConfigRepository;
        this.logoutRepository = logoutRepository;
        this.healthManager = healthManager;
        this.settingsRepository = settingsRepository;
    }
}
