package ui.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opening links from chat texts and the app's screens.
 */
public final class ChatUtils {
    private ChatUtils() {
    }

    /** Opens url in the browser, asking for a toolbar of color. */
    public static void openLink(int color, Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Shows the server's error message, when it gave one, to the user idUser. */
    public static void showErrorMessage(String idUser, Context context, String message) {
        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
