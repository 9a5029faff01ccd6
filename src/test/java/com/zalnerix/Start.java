package com.zalnerix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;


import app.config.ConfigModuleDefinition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import server.StubServer;

/**
 * The app's start under Robolectric: starts the server stand-in over -Dstart.data (when given),
 * then -Dstart.activity (the launcher by default) with the string extras of -Dstart.extras
 * (key=value,key=value), brings it to the resumed state and prints what the screen shows: each
 * visible view's id and text, and a PNG under target/ of any Compose content.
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
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        System.out.println("== " + type.getName());
        print(activity.getWindow().getDecorView(), "");
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("started " + next + " " + next.getExtras());
        }
        if (server != null) {
            server.stop();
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
