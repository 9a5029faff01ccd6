/*
 * View model with error and success events that reads the regional configuration stored as JSON in
 * shared preferences. It parses that JSON with Gson into RegionalConfigurationDataSettings. The
 * preferences are reached through the personal-data repository's PreferencesStore, using that
 * store's regional configuration key.
 */
package settingsviewmodel;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.prefs.PreferencesStore;

import com.google.gson.Gson;
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;

import repository.PersonalDataRepositoryImpl;
import repository.SettingsRepository;

import ui.util.SingleLiveEvent;

public final class RegionalConfigurationViewModel extends ViewModel {
    public final Context context;
    public final SettingsRepository settingsRepository;
    public final PersonalDataRepositoryImpl personalDataRepositoryImpl;
    public final SingleLiveEvent errorEvent;
    public final SingleLiveEvent successEvent;

    public RegionalConfigurationViewModel(Context context, SettingsRepository settingsRepository, PersonalDataRepositoryImpl personalDataRepositoryImpl) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        KotlinIntrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        KotlinIntrinsics.checkNotNullParameter(personalDataRepositoryImpl, "personalDataRepositoryImpl");
        this.context = context;
        this.settingsRepository = settingsRepository;
        this.personalDataRepositoryImpl = personalDataRepositoryImpl;
        this.errorEvent = new SingleLiveEvent();
        this.successEvent = new SingleLiveEvent();
    }

    public final RegionalConfigurationDataSettings getRegionalConfigurationSettings() {
        // A new Gson is built and the preferences are read again on each call, so the result
        // always reflects what is currently stored.
        Gson gson = new Gson();
        PreferencesStore preferencesStore = this.personalDataRepositoryImpl.preferencesStore;
        // When the key is absent, SharedPreferences returns the empty-string default given here.
        String json = preferencesStore.sharedPreferences.getString(preferencesStore.regionalConfigurationKey, "");
        // Gson returns null for empty input, so when no configuration is stored, null reaches the
        // check on the next line.
        RegionalConfigurationDataSettings settings = gson.fromJson(json != null ? json : "", RegionalConfigurationDataSettings.class);
        // Enforces the non-null return type. Malformed but non-empty JSON fails earlier, inside
        // fromJson, with Gson's syntax exception.
        KotlinIntrinsics.checkNotNullExpressionValue(settings, "fromJson(...)");
        return settings;
    }
}
