/*
 * Keeps the selected center in the private "SELECTED_CENTER_PREFERENCES" store. Its id and name
 * have getters and setters. The address and two-factor keys are only named, for callers to use
 * through the public preferences field. Setters use apply, so the getters see new values at once.
 */
package app.prefs;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class SelectedCenterPreferences {
    public final String addressKey;
    public final String idKey;
    public final String nameKey;
    public final SharedPreferences preferences;
    public final String require2faKey;

    public SelectedCenterPreferences(Context context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        this.idKey = "CENTER_ID";
        this.nameKey = "CENTER_NAME";
        this.addressKey = "CENTER_ADDRESS";
        this.require2faKey = "REQUIRE_2FA";
        SharedPreferences sharedPreferences = context.getSharedPreferences("SELECTED_CENTER_PREFERENCES", 0);
        KotlinIntrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.preferences = sharedPreferences;
    }

    public final String getCenterId() {
        // The id is kept as a string; an unset key gives "", never null.
        String string = this.preferences.getString(this.idKey, "");
        return string == null ? "" : string;
    }

    public final String getCenterName() {
        // Like getCenterId, this returns "" when no name has been saved.
        String string = this.preferences.getString(this.nameKey, "");
        return string == null ? "" : string;
    }

    public final void setCenterId(String value) {
        // A null value fails this check before anything is written, so the key is never removed
        // through this setter.
        KotlinIntrinsics.checkNotNullParameter(value, "value");
        this.preferences.edit().putString(this.idKey, value).apply();
    }

    public final void setCenterName(String value) {
        KotlinIntrinsics.checkNotNullParameter(value, "value");
        this.preferences.edit().putString(this.nameKey, value).apply();
    }
}
