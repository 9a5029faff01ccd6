/*
 * Opens the private "AccountsLocalPreferences" store (mode 0 is MODE_PRIVATE) and names the key
 * for accounts data; callers read and write it through the public fields.
 */
package app.prefs;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class AccountsPreferences {
    public final String accountsKey;
    public final SharedPreferences preferences;

    public AccountsPreferences(Context context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        this.preferences = context.getSharedPreferences("AccountsLocalPreferences", 0);
        this.accountsKey = "AccountsLocalPreferences_Accounts";
    }
}
