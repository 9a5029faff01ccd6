/*
 * Opens the private "InfoMessagePreferences" store and names eight keys. Seven control whether an
 * info message shows for a test or measurement section, and one controls the sessions percentage.
 * All reads and writes go through the public preferences field.
 */
package app.prefs;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class InfoMessagePreferences {
    public final String showInfoBloodPressureKey;
    public final String showInfoCooperKey;
    public final String showInfoFlexibilityKey;
    public final String showInfoMeasurementsKey;
    public final String showInfoRockportKey;
    public final String showInfoStrengthKey;
    public final String showInfoVo2Key;
    public final String showSessionsPercentKey;
    public final SharedPreferences preferences;

    public InfoMessagePreferences(Context appContext) {
        KotlinIntrinsics.checkNotNullParameter(appContext, "appContext");
        this.preferences = appContext.getSharedPreferences("InfoMessagePreferences", 0);
        // Keys start with "InfoMessagesPreferences_", unlike the store name
        // "InfoMessagePreferences". Saved values live under these exact strings, so changing one
        // loses what was stored under it.
        this.showInfoMeasurementsKey = "InfoMessagesPreferences_ShowInfoMeasurements";
        this.showInfoFlexibilityKey = "InfoMessagesPreferences_ShowInfoFlexibility";
        this.showInfoCooperKey = "InfoMessagesPreferences_ShowInfoCooper";
        this.showInfoRockportKey = "InfoMessagesPreferences_ShowInfoRockport";
        this.showInfoVo2Key = "InfoMessagesPreferences_ShowInfoVO2";
        this.showInfoStrengthKey = "InfoMessagesPreferences_ShowInfoStrength";
        this.showInfoBloodPressureKey = "InfoMessagesPreferences_ShowInfoBloodPressure";
        this.showSessionsPercentKey = "InfoMessagesPreferences_ShowSessionsPercent";
    }
}
