package app.prefs;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the private "VERSION_PREFERENCES" store and names the key for a main version name; callers
 * read and write it through the public preferences field.
 */
public final class VersionPreferences {
    public final SharedPreferences preferences;
    public final String versionNameKey;

    public VersionPreferences(Context context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        this.versionNameKey = "mainVersionName";
        this.preferences = context.getSharedPreferences("VERSION_PREFERENCES", 0);
    }
}
