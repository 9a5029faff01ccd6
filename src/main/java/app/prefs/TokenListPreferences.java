/*
 * Reads a token list string from the private "TOKEN_LIST_PREFERENCES" store and also names an
 * enable key; writing either key is left to callers using the public fields.
 */
package app.prefs;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class TokenListPreferences {
    public final String enableKey;
    public final SharedPreferences preferences;
    public final String tokenListKey;

    public TokenListPreferences(Context context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        this.tokenListKey = "TOKEN_LIST_PREFERENCES_KEY";
        this.enableKey = "TOKEN_LIST_PREFERENCES_KEY_ENABLE_KEY";
        this.preferences = context.getSharedPreferences("TOKEN_LIST_PREFERENCES", 0);
    }

    public final String getTokenList() {
        String string = this.preferences.getString(this.tokenListKey, "");
        // A missing key gives "", so callers get an empty string, never null, before any list has
        // been saved.
        return string == null ? "" : string;
    }
}
