/*
 * Opens the private "HEALTH_SYNC_PREFERENCES" store and names two timestamp keys, one for the last
 * sync and one for health data sync; callers read and write both through the public preferences
 * field.
 */
package app.prefs;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class HealthSyncPreferences {
    public final String healthDataSyncTimestampKey;
    public final String lastSyncTimestampKey;
    public final SharedPreferences preferences;

    public HealthSyncPreferences(Context context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        this.lastSyncTimestampKey = "LAST_SYNC_TIMESTAMP";
        this.healthDataSyncTimestampKey = "HEALTH_DATA_SYNC_TIMESTAMP";
        this.preferences = context.getSharedPreferences("HEALTH_SYNC_PREFERENCES", 0);
    }
}
