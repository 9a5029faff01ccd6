/*
 * Opens the private "DEVICE_ID_FIT_PREFERENCES" store and names the key for a device id; callers
 * read and write it through the public preferences field.
 */
package app.prefs;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class FitDevicePreferences {
    public final String deviceIdKey;
    public final SharedPreferences preferences;

    public FitDevicePreferences(Context context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        this.deviceIdKey = "DEVICE_ID_FIT";
        this.preferences = context.getSharedPreferences("DEVICE_ID_FIT_PREFERENCES", 0);
    }
}
