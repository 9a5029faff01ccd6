/*
 * Wraps the private "AdsPreferences" store and reads one string kept under idAdsKey.
 */
package app.prefs;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdsPreferences {
    public final String idAdsKey;
    public final SharedPreferences preferences;

    public AdsPreferences(Context appContext) {
        KotlinIntrinsics.checkNotNullParameter(appContext, "appContext");
        this.preferences = appContext.getSharedPreferences("AdsPreferences", 0);
        this.idAdsKey = "AdsPreferences_IdAdsString";
    }

    public final String getIdAdsString() {
        String string = this.preferences.getString(this.idAdsKey, "");
        // The null check means this getter never returns null; a key that was never written gives
        // the default "".
        return string == null ? "" : string;
    }
}
