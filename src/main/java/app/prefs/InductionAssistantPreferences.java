/*
 * Opens the private "INDUCTION_ASSISTANT_PREFERENCES" store and names the key that marks the
 * assistant as complete; callers read and write it through the public preferences field.
 */
package app.prefs;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class InductionAssistantPreferences {
    public final String completeAssistantKey;
    public final SharedPreferences preferences;

    public InductionAssistantPreferences(Context context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        this.completeAssistantKey = "COMPLETE_ASSISTANT_KEY";
        this.preferences = context.getSharedPreferences("INDUCTION_ASSISTANT_PREFERENCES", 0);
    }
}
