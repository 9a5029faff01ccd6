/*
 * Reads a foreground flag from the private "InForegroundPreferences" store, under inForegroundKey;
 * writing the flag is left to callers using the public fields.
 */
package app.prefs;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class InForegroundPreferences {
    public final String inForegroundKey;
    public final SharedPreferences preferences;

    public InForegroundPreferences(Context context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        this.preferences = context.getSharedPreferences("InForegroundPreferences", 0);
        this.inForegroundKey = "InForegroundPreferences_InForeground";
    }

    public final boolean isInForeground() {
        // A key that was never written counts as not in the foreground.
        return this.preferences.getBoolean(this.inForegroundKey, false);
    }
}
