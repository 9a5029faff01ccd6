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
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.PopupMenu;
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
import org.robolectric.shadows.ShadowPopupMenu;

import com.google.gson.Gson;

import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.time.Duration;

import server.StubServer;

/**
 * The app's start under Robolectric: starts the server stand-in over -Dstart.data (when given),
 * then -Dstart.activity (the launcher by default) with the string extras of -Dstart.extras
 * (key=value,key=value; key:Class=JSON for an extra of that class, read by Gson), brings it to the
 * resumed state, acts as -Dstart.taps says (see tap; a text of Compose content is tapped too), leads its navController to -Dstart.route,
 * taps the Compose texts of -Dstart.texts (in turn; #n=text types text into the n-th text field) and
 * prints what the screen shows: each visible view's id and text, and a PNG under target/ of any
 * Compose content; then the destination, a dialog, toast, broadcast, started activity or the
 * activity's end. The data folder's preferences.properties (name/key=value) is stored in the app's
 * preferences first.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Numbers the PNGs across print calls: start-1.png, start-2.png and so on.
     */
    private int pictures;

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String data = System.getProperty("start.data", "");
        StubServer server = null;
        if (!data.isEmpty()) {
            // The server's URL must be stored before the activity is built, so the app reads it
            // from the start.
            server = StubServer.start(Path.of(data).toAbsolutePath());
            context.getSharedPreferences(ConfigModuleDefinition.SERVER_PREFERENCES, Context.MODE_PRIVATE).edit()
                    .putString(ConfigModuleDefinition.BASE_URL_KEY, server.url()).commit();
            System.out.println("server " + server.url() + " over " + data);
            Path preferences = Path.of(data, "preferences.properties");
            if (Files.isRegularFile(preferences)) {
                Properties values = new Properties();
                values.load(Files.newBufferedReader(preferences));
                for (String key : values.stringPropertyNames()) {
                    // "name/key" splits at the first '/': "session/user=x" stores user=x in
                    // preferences "session". A key without '/' makes substring(0, -1) throw.
                    context.getSharedPreferences(key.substring(0, key.indexOf('/')), Context.MODE_PRIVATE).edit()
                            .putString(key.substring(key.indexOf('/') + 1), values.getProperty(key)).commit();
                }
            }
        }
        String name = System.getProperty("start.activity", "");
        // An empty start.activity means the launcher.
        Intent intent = new Intent().setClassName(context, name.isEmpty() ? "com.zalnerix.home.HomeActivity" : name);
        // Splits on commas that aren't followed by a '}' before any '{', so commas inside a flat
        // JSON object stay. For example, a=1,b:C={"x":1,"y":2} gives two extras.
        for (String extra : System.getProperty("start.extras", "").split(",(?![^{]*})")) {
            // Entries without '=' are skipped, and so is the empty property.
            if (extra.contains("=")) {
                // The key ends at the first '=', so a value may itself contain '='.
                String key = extra.substring(0, extra.indexOf('='));
                String value = extra.substring(extra.indexOf('=') + 1);
                if (key.contains(":")) {
                    // key:Class=JSON gives the extra that Gson reads from JSON as that class.
                    Object typed = new Gson().fromJson(value, Class.forName(key.substring(key.indexOf(':') + 1)));
                    key = key.substring(0, key.indexOf(':'));
                    // Parcelable wins when a class is both. A result that is neither fails the
                    // Serializable cast.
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
        // Empty entries, as in "a,,b", are ignored.
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            if (!tap.isEmpty()) {
                tap(activity, tap);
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
            // Unlike a tap, typing isn't followed by settle.
            if (text.matches("#\\d+=.*") && compose != null) {
                // #n=text types text into the n-th text field.
                System.out.println("type " + text + ": " + compose.typeText(text.substring(text.indexOf('=') + 1), Integer.parseInt(text.substring(1, text.indexOf('=')))));
            } else if (!text.isEmpty() && compose != null) {
                System.out.println("tap \"" + text + "\": " + compose.tapText(text));
                settle(compose);
            }
        }
        System.out.println("== " + type.getName());
        print(activity.getWindow().getDecorView(), "");
        // Only the first fragment is searched for a NavigationController.
        if (activity instanceof FragmentActivity && !((FragmentActivity) activity).getSupportFragmentManager().getFragments().isEmpty()) {
            NavigationController navigation = NavigationController.find(((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0));
            if (navigation != null) {
                System.out.println("destination " + activity.getResources().getResourceEntryName(navigation.getCurrentDestination().getId()));
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog also returns dismissed dialogs, hence the isShowing check.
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
        // Only the first started activity is printed.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("started " + next + " " + next.getExtras());
        }
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Taps, in the dialog on top or else the activity, the n-th (from 0) visible view whose id or
     * text is name, as "name" or "name@n" (the touch reaches its first clickable ancestor, and a
     * disabled one, as for a user, does nothing); or the
     * item so titled of the pop-up menu shown; "id=text" and "id#n" act as act says.
     */
    private void tap(Activity activity, String tap) throws Exception {
        // These characters mark an act form, so a plain text containing '=', '#' or ':', or ending
        // in '>', can't be tapped by its text.
        if (tap.contains("=") || tap.contains("#") || tap.contains(":") || tap.endsWith(">")) {
            act(activity, tap);
            return;
        }
        // "Save@2" means name "Save", skipping two matches to take the third. lastIndexOf keeps an
        // earlier '@' in the name.
        boolean indexed = tap.matches(".*@\\d+");
        String name = indexed ? tap.substring(0, tap.lastIndexOf('@')) : tap;
        // This is a one-element array, so the recursive find can count down across branches.
        int[] skip = {indexed ? Integer.parseInt(tap.substring(tap.lastIndexOf('@') + 1)) : 0};
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Menu items of a shown pop-up are matched by title before any view.
        for (int i = 0; menu != null && shadowOf(menu).isShowing() && i < menu.getMenu().size(); i++) {
            if (menu.getMenu().getItem(i).getTitle().toString().equals(name)) {
                System.out.println("tap " + tap + " in the menu");
                // The listener is called directly, so the menu is dismissed here.
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
                menu.dismiss();
                idle();
                return;
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
        View target = find(root, name, skip);
        // Compose content is tried only when no view matched, and its match ignores @n.
        ComposeView compose = target == null ? composeView(root) : null;
        if (compose != null && compose.tapText(name)) {
            System.out.println("tap " + tap + " in Compose content");
            idle();
            compose.texts();
            idle();
            return;
        }
        System.out.println("tap " + tap + (target == null ? ": not found" : ""));
        // The climb stops at the first clickable ancestor. With none, the topmost View reached is
        // clicked.
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        // A disabled target isn't clicked, as a user's touch would do nothing.
        if (target != null && !target.isEnabled()) {
            System.out.println("  disabled: not pressed");
        } else if (target != null) {
            target.performClick();
            idle();
        }
    }

    /**
     * id=text types text (a date yyyy-MM-dd on a date picker); id#n chooses item n of a drop-down;
     * id> presses the keyboard's action key (search, done...) in a text field;
     * package:id taps a view of that package (android:button1).
     * The view is looked up in the dialog shown, else the activity; android:id names a framework view.
     */
    private static void act(Activity activity, String tap) throws Exception {
        // "android:button1=x" gives ["android", "button1"], looked up in package android. Without
        // ':' the app's package is used.
        String[] named = tap.split("[=#>]")[0].split(":");
        // getIdentifier gives 0 for an unknown name.
        int id = activity.getResources().getIdentifier(named[named.length - 1], "id", named.length > 1 ? named[0] : activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is used only when it holds that id, else the activity.
        View view = dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog.findViewById(id) : activity.findViewById(id);
        System.out.println("tap " + tap);
        if (tap.contains("#")) {
            AutoCompleteTextView list = (AutoCompleteTextView) view;
            int item = Integer.parseInt(tap.substring(tap.indexOf('#') + 1));
            // Filtering is off so setting the text doesn't reopen the drop-down. setText doesn't
            // fire the item listener, so it is called by hand with position and id both set to
            // item.
            list.setText(list.getAdapter().getItem(item).toString(), false);
            list.getOnItemClickListener().onItemClick(null, list, item, item);
        } else if (tap.endsWith(">")) {
            ((TextView) view).onEditorAction(((TextView) view).getImeOptions() & EditorInfo.IME_MASK_ACTION);
        } else if (!tap.contains("=")) {
            view.performClick();
        } else if (view instanceof DatePicker) {
            // The month is written 1-based but DatePicker counts from 0, so a month of 3 becomes
            // 2.
            String[] date = tap.substring(tap.indexOf('=') + 1).split("-");
            ((DatePicker) view).updateDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
        } else {
            ((TextView) view).setText(tap.substring(tap.indexOf('=') + 1));
        }
        idle();
    }

    /**
     * This is depth-first, and children are searched before the view itself. It returns null when
     * there is no ComposeView.
     */
    private static ComposeView composeView(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ComposeView found = composeView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof ComposeView ? (ComposeView) view : null;
    }

    private static View find(View view, String name, int[] skip) {
        // Invisible views and everything under them are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only app resource ids (top byte 0x7f) are matched by name. Framework and generated ids
        // never are.
        boolean named = view.getId() > 0 && (view.getId() >>> 24) == 0x7f && view.getResources().getResourceEntryName(view.getId()).equals(name);
        // skip counts down on each match only, and the match met at 0 is returned.
        if ((named || view instanceof TextView && ((TextView) view).getText().toString().equals(name)) && skip[0]-- == 0) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), name, skip);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        // 20 rounds of 50 ms looper time plus 50 ms real sleep, about 1 s, so the server's thread
        // can answer.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Lets Compose content run its effects and finish its changes, a frame at a time. */
    private static void settle(ComposeView compose) throws InterruptedException {
        // This renders a frame, then idles, 10 times. A null compose does nothing.
        for (int i = 0; compose != null && i < 10; i++) {
            compose.renderPng();
            idle();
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
            // The number advances even when nothing is written. Files.write doesn't create
            // target/.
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
