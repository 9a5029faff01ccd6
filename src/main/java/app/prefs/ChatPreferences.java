/*
 * Records which chat is shown, in the private "ChatLocalPreferences" store. saveDisplayedChat
 * turns the notifications flag off and stores the conversation id and the model's screen number,
 * each under its own key.
 */
package app.prefs;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class ChatPreferences {
    public final String canShowNotificationsKey;
    public final String idConversationDisplayedKey;
    public final SharedPreferences preferences;
    public final String screenDisplayedKey;

    public ChatPreferences(Context context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        this.preferences = context.getSharedPreferences("ChatLocalPreferences", 0);
        this.canShowNotificationsKey = "ChatLocalPreferences_CanShowNotifications";
        this.idConversationDisplayedKey = "ChatLocalPreferences_IdConversationDisplayed";
        this.screenDisplayedKey = "ChatLocalPreferences_ScreenDisplayed";
    }

    /**
     * dataModelChat must not be null because its screen field is read. A null idConversation makes
     * putString remove that key.
     */
    public final void saveDisplayedChat(DataModelChat dataModelChat, String idConversation) {
        SharedPreferences sharedPreferences = this.preferences;
        // Each value goes through its own editor and apply call, so each write commits on its own.
        // apply updates memory at once and writes to disk in the background.
        sharedPreferences.edit().putBoolean(this.canShowNotificationsKey, false).apply();
        sharedPreferences.edit().putString(this.idConversationDisplayedKey, idConversation).apply();
        sharedPreferences.edit().putInt(this.screenDisplayedKey, dataModelChat.screen).apply();
    }
}
