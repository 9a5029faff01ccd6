/*
 * Opens the private "RegisterTokenPreference" store and names the key for the last date the app
 * was accessed; callers read and write it through the public preferences field.
 */
package app.prefs;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class RegisterTokenPreferences {
    public final String lastDateAccessAppKey;
    public final SharedPreferences preferences;

    public RegisterTokenPreferences(Context context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        this.lastDateAccessAppKey = "RegisterTokenPreference_LastDateAccessApp";
        this.preferences = context.getSharedPreferences("RegisterTokenPreference", 0);
    }
}
