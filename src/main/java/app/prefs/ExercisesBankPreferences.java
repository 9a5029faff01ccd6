/*
 * Opens the private "ExercisesBankPreferences" store and names two keys, one for a version value
 * and one for data; callers read and write both through the public preferences field.
 */
package app.prefs;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class ExercisesBankPreferences {
    public final String dataKey;
    public final SharedPreferences preferences;
    public final String versionKey;

    public ExercisesBankPreferences(Context appContext) {
        KotlinIntrinsics.checkNotNullParameter(appContext, "appContext");
        this.preferences = appContext.getSharedPreferences("ExercisesBankPreferences", 0);
        this.versionKey = "ExercisesBankPreferences_Version";
        this.dataKey = "ExercisesBankPreferences_DATA";
    }
}
