package com.zalnerix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavHostController;


import app.config.ConfigModuleDefinition;

import navigation.NavigationController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import server.StubServer;

/**
 * The app's start under Robolectric: starts the server stand-in over -Dstart.data (when given),
 * then -Dstart.activity (the launcher by default) with the string extras of -Dstart.extras
 * (key=value,key=value), brings it to the resumed state, taps the views named in -Dstart.clicks
 * (id names, in turn), leads its navController to -Dstart.route, taps the Compose texts of
 * -Dstart.texts (in turn) and prints what the screen shows: each visible view's id and text, and a PNG
 * under target/ of any Compose content; then a dialog, toast, broadcast, started activity or the activity's end. The
 * data folder's preferences.properties (name/key=value) is stored in the app's preferences first.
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
            Path preferences = Path.of(data, "preferences.properties");
            if (Files.isRegularFile(preferences)) {
                Properties values = new Properties();
                values.load(Files.newBufferedReader(preferences));
                for (String key : values.stringPropertyNames()) {
                    context.getSharedPreferences(key.substring(0, key.indexOf('/')), 0).edit()
                            .putString(key.substring(key.indexOf('/') + 1), values.getProperty(key)).commit();
                }
            }
        }
        String name = System.getProperty("start.activity", "");
        Intent intent = new Intent().setClassName(context, name.isEmpty() ? "com.zalnerix.home.HomeActivity" : name);
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        for (String click : System.getProperty("start.clicks", "").split(",")) {
            if (!click.isEmpty()) {
                System.out.println("tap " + click + ": " + activity.findViewById(activity.getResources().getIdentifier(click, "id", activity.getPackageName())).performClick());
                idle();
            }
        }
        ComposeView compose = composeView(activity.getWindow().getDecorView());
        settle(compose);
        String route = System.getProperty("start.route", "");
        if (!route.isEmpty() && compose != null) {
            ((NavHostController) type.getField("navController").get(activity)).navigate(route, null, null);
            System.out.println("route " + route);
            settle(compose);
        }
        for (String text : System.getProperty("start.texts", "").split(",")) {
            if (!text.isEmpty() && compose != null) {
                System.out.println("tap \"" + text + "\": " + compose.tapText(text));
                settle(compose);
            }
        }
        System.out.println("== " + type.getName());
        print(activity.getWindow().getDecorView(), "");
        if (activity instanceof FragmentActivity && !((FragmentActivity) activity).getSupportFragmentManager().getFragments().isEmpty()) {
            NavigationController navigation = NavigationController.find(((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0));
            if (navigation != null) {
                System.out.println("destination " + activity.getResources().getResourceEntryName(navigation.getCurrentDestination().getId()));
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
        for (Intent broadcast : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            System.out.println("broadcast " + broadcast);
        }
        if (activity.isFinishing()) {
            System.out.println("finished");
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

    /** Lets Compose content run its effects and finish its changes, a frame at a time. */
    private static void settle(ComposeView compose) throws InterruptedException {
        for (int i = 0; compose != null && i < 10; i++) {
            compose.renderPng();
            idle();
        }
    }

    private static ComposeView composeView(View view) {
        if (view instanceof ComposeView) {
            return (ComposeView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ComposeView found = composeView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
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
