/*
 * Holds login state in the private "PreferenciaLogin" store: the member id, access token,
 * language, centers and center id. The getters and setters cover the id, token and centers; the
 * language and center-id keys are only named for callers. Each setter writes with apply, which
 * updates memory at once, so a later getter on this store sees the new value.
 */
package app.prefs;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class LoginPreferences {
    public final String accessTokenKey;
    public final String centersKey;
    public final String idCenterKey;
    public final String idSocioKey;
    public final String languageKey;
    public final SharedPreferences preferences;

    public LoginPreferences(Context context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        this.idSocioKey = "idSocio";
        this.accessTokenKey = "accessToken";
        this.languageKey = "idioma";
        this.centersKey = "CENTERS";
        this.idCenterKey = "idCentro";
        SharedPreferences sharedPreferences = context.getSharedPreferences("PreferenciaLogin", 0);
        KotlinIntrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.preferences = sharedPreferences;
    }

    public final int getIdSocio() {
        // The id is stored as text with "0" as default, so a missing key gives 0. Text that is not
        // a decimal integer makes parseInt throw NumberFormatException; setIdSocio(42) stores
        // "42", which parses back to 42.
        String string = this.preferences.getString(this.idSocioKey, "0");
        if (string != null) {
            return Integer.parseInt(string);
        }
        return 0;
    }

    public final String getAccessToken() {
        String string = this.preferences.getString(this.accessTokenKey, "");
        return string == null ? "" : string;
    }

    public final void setCenters(String centers) {
        // A null centers value makes putString remove the key.
        this.preferences.edit().putString(this.centersKey, centers).apply();
    }

    public final void setIdSocio(int idSocio) {
        this.preferences.edit().putString(this.idSocioKey, String.valueOf(idSocio)).apply();
    }

    public final void setAccessToken(String value) {
        KotlinIntrinsics.checkNotNullParameter(value, "value");
        // The token is stored as given, with no checks; getAccessToken returns "" until this has
        // been called.
        this.preferences.edit().putString(this.accessTokenKey, value).apply();
    }
}
