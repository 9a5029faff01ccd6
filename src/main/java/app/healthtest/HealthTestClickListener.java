/*
 * Handles taps on the health test screen's info message. Variants 0 and 1 just close the info. Any
 * other variant first records, through the view model's repository, that the info for the current
 * test type should no longer be shown, then closes it. The test type comes from the activity's
 * navigation arguments, so getArgs must be readable when the tap happens.
 */
package app.healthtest;

import android.view.View;

import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType;
import com.zalnerix.healthtest.ui.activities.HealthTestActivity;

import app.prefs.InfoMessagePreferences;

import data.PreferencesRepository;

import viewmodel.HealthTestViewModel;

public final class HealthTestClickListener implements View.OnClickListener {
    public final HealthTestActivity activity;
    /**
     * 0 and 1 only close the info; every other value also stores the do-not-show flag for the
     * current test type.
     */
    public final int actionType;

    public HealthTestClickListener(HealthTestActivity healthTestActivity, int i) {
        this.actionType = i;
        this.activity = healthTestActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionType;
        HealthTestActivity healthTestActivity = this.activity;
        switch (i) {
            case 0:
                healthTestActivity.closeInfo();
                return;
            case 1:
                healthTestActivity.closeInfo();
                return;
            default: {
                HealthTestViewModel viewModel = healthTestActivity.getViewModel();
                ProfileTabCustomizationType typeHealthTest = healthTestActivity.getArgs().healthTestArguments.getTypeHealthTest();
                PreferencesRepository repository = viewModel.repository;
                // Cases are ordinals of the health test type; each turns off that type's info flag.
                switch (typeHealthTest.ordinal()) {
                    case 4: {
                        InfoMessagePreferences prefs = repository.infoMessagePreferences;
                        prefs.preferences.edit().putBoolean(prefs.showInfoMeasurementsKey, false).apply();
                        break;
                    }
                    case 2: {
                        InfoMessagePreferences prefs = repository.infoMessagePreferences;
                        prefs.preferences.edit().putBoolean(prefs.showInfoFlexibilityKey, false).apply();
                        break;
                    }
                    case 0: {
                        InfoMessagePreferences prefs = repository.infoMessagePreferences;
                        prefs.preferences.edit().putBoolean(prefs.showInfoCooperKey, false).apply();
                        break;
                    }
                    case 3: {
                        InfoMessagePreferences prefs = repository.infoMessagePreferences;
                        prefs.preferences.edit().putBoolean(prefs.showInfoRockportKey, false).apply();
                        break;
                    }
                    case 10: {
                        InfoMessagePreferences prefs = repository.infoMessagePreferences;
                        prefs.preferences.edit().putBoolean(prefs.showInfoVo2Key, false).apply();
                        break;
                    }
                    case 1: {
                        InfoMessagePreferences prefs = repository.infoMessagePreferences;
                        prefs.preferences.edit().putBoolean(prefs.showInfoStrengthKey, false).apply();
                        break;
                    }
                    case 6: {
                        InfoMessagePreferences prefs = repository.infoMessagePreferences;
                        prefs.preferences.edit().putBoolean(prefs.showInfoBloodPressureKey, false).apply();
                        break;
                    }
                    // Any other ordinal, such as 5 or 7 to 9, writes nothing and the info is only
                    // closed.
                    default:
                        break;
                }
                // Runs after the switch, so the info closes whether or not a flag was written.
                healthTestActivity.closeInfo();
                return;
            }
        }
    }
}
