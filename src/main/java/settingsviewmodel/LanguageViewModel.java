/*
 * View model for choosing a language. It holds the application context, the language-change,
 * settings and device-id repositories, and four single-shot events for the language list, restart,
 * errors and loading. It is declared as a LanguageChangeListener, so it can be registered wherever
 * that type is accepted.
 */
package settingsviewmodel;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import language.LanguageChangeListener;

import repository.ChangeLanguageRepository;
import repository.SettingsRepository;

import device.UniqueIdDeviceRepository;

import ui.util.SingleLiveEvent;

public final class LanguageViewModel extends ViewModel implements LanguageChangeListener {
    public final ChangeLanguageRepository changeLanguageRepository;
    public final Context context;
    public final SettingsRepository settingsRepository;
    public final UniqueIdDeviceRepository uniqueIdDeviceRepository;
    /**
     * languageList and selectedLanguage are the only fields that can be reassigned. The
     * constructor leaves both null, so code that reads them must allow for null until something
     * assigns them.
     */
    public ArrayList languageList;
    public final SingleLiveEvent languageEvent;
    public String selectedLanguage;
    public final SingleLiveEvent restartEvent;
    public final SingleLiveEvent errorEvent;
    public final SingleLiveEvent loadingEvent;

    public LanguageViewModel(Context context, ChangeLanguageRepository changeLanguageRepository, SettingsRepository settingsRepository, UniqueIdDeviceRepository uniqueIdDeviceRepository) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        KotlinIntrinsics.checkNotNullParameter(changeLanguageRepository, "changeLanguageRepository");
        KotlinIntrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        KotlinIntrinsics.checkNotNullParameter(uniqueIdDeviceRepository, "uniqueIdDeviceRepository");
        this.context = context;
        this.changeLanguageRepository = changeLanguageRepository;
        this.settingsRepository = settingsRepository;
        this.uniqueIdDeviceRepository = uniqueIdDeviceRepository;
        // Each event is its own instance, so a value set on one is not seen by observers of
        // another.
        this.languageEvent = new SingleLiveEvent();
        this.restartEvent = new SingleLiveEvent();
        this.errorEvent = new SingleLiveEvent();
        this.loadingEvent = new SingleLiveEvent();
    }
}
