/*
 * Opens the private "NOTIFICATION_PUSH_DATA_PREFERENCES" store and names four keys, for a push
 * payload, a message, an id and a type. Callers read and write them through the public preferences
 * field.
 */
package app.prefs;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class NotificationPushPreferences {
    public final String idKey;
    public final String messageKey;
    public final SharedPreferences preferences;
    public final String pushKey;
    public final String typeKey;

    public NotificationPushPreferences(Context context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        // Saved values live under these exact key strings, so renaming one loses anything stored
        // under the old name.
        this.pushKey = "NOTIFICATION_PUSH";
        this.messageKey = "NOTIFICATION_MESSAGE";
        this.idKey = "NOTIFICATION_ID";
        this.typeKey = "NOTIFICATION_TYPE";
        SharedPreferences sharedPreferences = context.getSharedPreferences("NOTIFICATION_PUSH_DATA_PREFERENCES", 0);
        KotlinIntrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.preferences = sharedPreferences;
    }
}
