package ui.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.Toast;

import com.zalnerix.R;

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

    /** The colour of a "#RRGGBB" or "#AARRGGBB" text. */
    public static int parseColor(String color) {
        return Color.parseColor(color);
    }

    /** The names of yesterday, today and tomorrow in the user's language. */
    public static DateFormatter.Labels getDateLabels(Context context) {
        return new DateFormatter.Labels(context.getString(R.string.date_label_yesterday),
                context.getString(R.string.date_label_today), context.getString(R.string.date_label_tomorrow));
    }

    /** Shows the server's error message, when it gave one, to the user idUser. */
    public static void showErrorMessage(String idUser, Context context, String message) {
        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
