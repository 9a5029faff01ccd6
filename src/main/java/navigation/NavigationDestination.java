package navigation;

import java.util.ArrayList;
import java.util.List;

/**
 * One destination of a host's graph: a fragment, a dialog fragment, or a plain entry with no class.
 */
public final class NavigationDestination {
    public final int id;
    public final String className;
    public final boolean dialog;
    /**
     * Each entry is {actionId, destinationId}. getAction returns the first match, so a repeated
     * action id never reaches its later entry.
     */
    final List<int[]> actions = new ArrayList<>();

    NavigationDestination(int id, String className, boolean dialog) {
        this.id = id;
        this.className = className;
        this.dialog = dialog;
    }

    public int getId() {
        return id;
    }

    /** The destination that the action with this id leads to from here, or null. */
    public Integer getAction(int actionId) {
        for (int[] action : actions) {
            if (action[0] == actionId) {
                return action[1];
            }
        }
        return null;
    }
}
