/*
 * Opens the private "BasculeConfigPreferences" store and names the key for a stored response;
 * callers read and write it through the public preferences field.
 */
package app.prefs;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class BasculeConfigPreferences {
    public final String responseKey;
    public final SharedPreferences preferences;

    public BasculeConfigPreferences(Context context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        this.preferences = context.getSharedPreferences("BasculeConfigPreferences", 0);
        this.responseKey = "BasculeConfigPreferences_RESPONSE";
    }
}
