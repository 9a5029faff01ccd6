package navigation;

import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Fragment navigation by resource id over a host's graph (res/navigation): each destination
 * element (fragment, dialog or destination) has android:id and, but for a plain entry,
 * android:name; each action child has android:id and android:targetId, the destination with the
 * same id when it is left out. The first destination is the start; an activity destination
 * (element activity) is started, not kept.
 */
public final class NavigationController {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    /**
     * Weak keys let a finished activity go. find() gives null for an activity without a
     * controller.
     */
    private static final Map<FragmentActivity, NavigationController> HOSTS = new WeakHashMap<>();
    private final FragmentActivity activity;
    private final int containerId;
    private final Map<Integer, NavigationDestination> destinations = new LinkedHashMap<>();
    private final Deque<NavigationDestination> backStack = new ArrayDeque<>();
    private final Deque<Bundle> arguments = new ArrayDeque<>();

    public NavigationController(FragmentActivity activity, int containerId, int graphId) {
        this.activity = activity;
        this.containerId = containerId;
        readGraph(graphId);
        // A later controller for the same activity replaces this one in find().
        HOSTS.put(activity, this);
        activity.getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // With only the start left, back finishes the activity.
                if (!popBackStack()) {
                    activity.finish();
                }
            }
        });
    }

    /** The controller of the activity that holds fragment. */
    public static NavigationController find(Fragment fragment) {
        return HOSTS.get(fragment.requireActivity());
    }

    private void readGraph(int graphId) {
        try (XmlResourceParser parser = activity.getResources().getXml(graphId)) {
            NavigationDestination current = null;
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only the navigation tag itself is skipped. Elements inside a nested one are read
                // as if flat.
                if (event != XmlPullParser.START_TAG || parser.getName().equals("navigation")) {
                    continue;
                }
                // A missing android:id reads as 0.
                int id = parser.getAttributeResourceValue(ANDROID, "id", 0);
                if (parser.getName().equals("action")) {
                    // An action belongs to the destination element above it. An action before any
                    // destination fails the read.
                    current.actions.add(new int[] {id, parser.getAttributeResourceValue(ANDROID, "targetId", id)});
                } else {
                    current = new NavigationDestination(id, parser.getAttributeValue(ANDROID, "name"),
                            parser.getName().equals("dialog"));
                    destinations.put(id, current);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read navigation graph " + graphId, e);
        }
    }

    /** Shows the start destination with these arguments. */
    public void start(Bundle arguments) {
        // Takes the first destination read, in document order. An empty graph throws
        // NoSuchElementException.
        show(destinations.values().iterator().next(), arguments);
    }

    public NavigationDestination getCurrentDestination() {
        return backStack.peek();
    }

    public void navigate(int id) {
        navigate(id, null);
    }

    /** Goes by the current destination's action with this id, or else to the destination id. */
    public void navigate(int id, Bundle arguments) {
        NavigationDestination current = getCurrentDestination();
        Integer target = current == null ? null : current.getAction(id);
        NavigationDestination destination = destinations.get(target != null ? target : id);
        if (destination == null) {
            throw new IllegalArgumentException("Navigation destination "
                    + activity.getResources().getResourceName(id) + " is unknown to this controller");
        }
        show(destination, arguments);
    }

    public void navigate(NavDirections directions) {
        navigate(directions.getActionId(), directions.getArguments());
    }

    private void show(NavigationDestination destination, Bundle arguments) {
        // backStack and arguments are pushed and popped together, so they always have the same
        // depth.
        backStack.push(destination);
        this.arguments.push(arguments == null ? new Bundle() : arguments);
        // A destination without a name stays on the stack but shows nothing.
        if (destination.className == null) {
            return;
        }
        try {
            Class<?> type = Class.forName(destination.className);
            if (android.app.Activity.class.isAssignableFrom(type)) {
                // An activity destination is started with the arguments as its extras.
                backStack.pop();
                activity.startActivity(new android.content.Intent(activity, type).putExtras(this.arguments.pop()));
                return;
            }
            Fragment fragment = (Fragment) type.getDeclaredConstructor().newInstance();
            // The fragment gets the very Bundle on the stack, so a later pop shows it again with
            // the same one.
            fragment.setArguments(this.arguments.peek());
            // The class name is the tag popBackStack uses to look up the dialog.
            if (destination.dialog) {
                ((DialogFragment) fragment).show(activity.getSupportFragmentManager(), destination.className);
            } else {
                activity.getSupportFragmentManager().replace(containerId, fragment, destination.className);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Leaves the current destination for the one below it; false when there is none. */
    public boolean popBackStack() {
        // The start destination is never popped.
        if (backStack.size() < 2) {
            return false;
        }
        NavigationDestination left = backStack.pop();
        arguments.pop();
        // A dialog is just dismissed, because the screen below it is still shown.
        if (left.dialog) {
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(left.className);
            if (shown instanceof DialogFragment) {
                ((DialogFragment) shown).dismiss();
            }
        } else {
            // Pops the one below and shows it again, which pushes it back: one entry fewer, and a
            // new fragment.
            show(backStack.pop(), arguments.pop());
        }
        return true;
    }

    public boolean navigateUp() {
        return popBackStack();
    }
}
