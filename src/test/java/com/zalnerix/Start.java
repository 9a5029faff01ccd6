package com.zalnerix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;


import app.config.ConfigModuleDefinition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.Gson;

import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Path;

import server.StubServer;

/**
 * The app's start under Robolectric: starts the server stand-in over -Dstart.data (when given),
 * then -Dstart.activity (the launcher by default) with the string extras of -Dstart.extras
 * (key=value,key=value; key:Class=JSON for an extra of that class, read by Gson), brings it
 * to the resumed state, acts as -Dstart.taps says (in order: id taps, id=text types, id#n
 * chooses a drop-down's item) and prints what the screen and its dialog show: each visible view's id and text, and a PNG under target/ of any
 * Compose content.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private int pictures;

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String data = System.getProperty("start.data", "");
        StubServer server = null;
        if (!data.isEmpty()) {
            server = StubServer.start(Path.of(data).toAbsolutePath());
            context.getSharedPreferences(ConfigModuleDefinition.SERVER_PREFERENCES, 0).edit()
                    .putString(ConfigModuleDefinition.BASE_URL_KEY, server.url()).commit();
            System.out.println("server " + server.url() + " over " + data);
        }
        String name = System.getProperty("start.activity", "");
        Intent intent = new Intent().setClassName(context, name.isEmpty() ? "com.zalnerix.home.HomeActivity" : name);
        for (String extra : System.getProperty("start.extras", "").split(",(?![^{]*})")) {
            if (extra.contains("=")) {
                String key = extra.substring(0, extra.indexOf('='));
                String value = extra.substring(extra.indexOf('=') + 1);
                if (key.contains(":")) {
                    // key:Class=JSON gives the extra that Gson reads from JSON as that class.
                    Object typed = new Gson().fromJson(value, Class.forName(key.substring(key.indexOf(':') + 1)));
                    key = key.substring(0, key.indexOf(':'));
                    if (typed instanceof Parcelable) {
                        intent.putExtra(key, (Parcelable) typed);
                    } else {
                        intent.putExtra(key, (Serializable) typed);
                    }
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            // id: a tap; id=text: text typed (a date yyyy-MM-dd on a date picker); id#n: item n
            // of a drop-down chosen. The view is looked up in the dialog shown, else the activity;
            // android:id names a view of the framework's.
            String viewName = tap.split("[=#]")[0];
            String[] named = viewName.split(":");
            int id = activity.getResources().getIdentifier(named[named.length - 1], "id", named.length > 1 ? named[0] : activity.getPackageName());
            View view = null;
            for (int wait = 0; view == null && wait < 10; wait++) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                view = dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog.findViewById(id) : activity.findViewById(id);
                if (view == null) {
                    idle();
                }
            }
            System.out.println("tap " + tap);
            if (tap.contains("#") && view instanceof AutoCompleteTextView) {
                AutoCompleteTextView list = (AutoCompleteTextView) view;
                int item = Integer.parseInt(tap.substring(tap.indexOf('#') + 1));
                list.setText(list.getAdapter().getItem(item).toString(), false);
                list.getOnItemClickListener().onItemClick(null, list, item, item);
            } else if (tap.contains("=") && view instanceof DatePicker) {
                String[] date = tap.substring(tap.indexOf('=') + 1).split("-");
                ((DatePicker) view).updateDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
            } else if (tap.contains("=")) {
                ((TextView) view).setText(tap.substring(tap.indexOf('=') + 1));
            } else if (view.isEnabled()) {
                view.performClick();
            } else {
                System.out.println("  (disabled)");
            }
            idle();
        }
        System.out.println("== " + type.getName());
        print(activity.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("started " + next + " " + next.getExtras());
        }
        if (server != null) {
            server.stop();
        }
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private void print(View view, String indent) throws Exception {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
        String line = indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id);
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        System.out.println(line);
        if (view instanceof ComposeView) {
            ComposeView compose = (ComposeView) view;
            Path png = Path.of("target", "start-" + (++pictures) + ".png");
            byte[] bytes = compose.renderPng();
            if (bytes != null) {
                Files.write(png, bytes);
                System.out.println(indent + "  picture " + png + ", texts " + compose.texts());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
