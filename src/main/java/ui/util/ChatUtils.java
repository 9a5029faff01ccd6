package ui.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.Toast;

import com.zalnerix.R;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.navigation.callbacks.RouteCallback;
import app.navigation.clicks.ClickHandler;

import com.zalnerix.common.entities.uimodel.rewards.ReferralData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opening links from chat texts and the app's screens, and the chat's screens.
 */
public final class ChatUtils {
    private ChatUtils() {
    }

    /** Opens url in the browser, asking for a toolbar of color. */
    public static void openLink(int color, Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color);
        // A context that isn't an activity can only start an activity in a new task. Without this
        // flag, startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The colour of a "#RRGGBB" or "#AARRGGBB" text. */
    public static int parseColor(String color) {
        // Throws IllegalArgumentException on text it doesn't know. For example, "#FF0000" gives
        // 0xFFFF0000.
        return Color.parseColor(color);
    }

    /** The names of yesterday, today and tomorrow in the user's language. */
    public static DateFormatter.Labels getDateLabels(Context context) {
        // The arguments follow the Labels constructor's order: yesterday, today, tomorrow.
        return new DateFormatter.Labels(context.getString(R.string.date_label_yesterday),
                context.getString(R.string.date_label_today), context.getString(R.string.date_label_tomorrow));
    }

    /** Shows the server's error message, when it gave one, to the user idUser. */
    public static void showErrorMessage(String idUser, Context context, String message) {
        // With no message from the server, nothing is shown.
        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * These forwarders hand on the caller's composer, so they must run inside a composition.
     */
    public static void chatScreen(Modifier modifier, RouteCallback onBack, ClickHandler onClick, Composer composer, int changed, int defaults) {
        ChatScreens.chatScreen(modifier, onBack, composer);
    }

    public static void referralScreen(RouteCallback onBack, ReferralData data, Composer composer, int changed) {
        ChatScreens.referralScreen(onBack, data, composer);
    }

    public static void screen(int changed, int defaults, Composer composer, Modifier modifier, Function0<Unit> onBack) {
        ChatScreens.screen(composer, modifier, onBack);
    }

    public static void separator(Modifier modifier, int color, float thickness, Composer composer, int changed, int defaults) {
        ChatScreens.separator(modifier, composer);
    }
}
