package app.prefs;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the file and key under which the regional configuration (units and date pattern) is kept
 * as JSON.
 */
public final class PreferencesStore {
    public final String regionalConfigurationKey;
    public final SharedPreferences sharedPreferences;

    public PreferencesStore(Context context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        this.sharedPreferences = context.getSharedPreferences("PreferencesStore", 0);
        this.regionalConfigurationKey = "PreferencesStore_RegionalConfiguration";
    }
}
