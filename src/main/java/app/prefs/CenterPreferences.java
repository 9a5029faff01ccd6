/*
 * Opens the private "CenterLocalPreferences" store and names the key for a scroll-to-contact
 * value; callers use the public preferences field to read and write it.
 */
package app.prefs;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class CenterPreferences {
    public final SharedPreferences preferences;
    public final String scrollToContactKey;

    public CenterPreferences(Context context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        this.preferences = context.getSharedPreferences("CenterLocalPreferences", 0);
        this.scrollToContactKey = "CenterLocalPreferences_ScrollToContact";
    }
}
