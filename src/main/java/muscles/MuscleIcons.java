package muscles;

import java.util.HashMap;
import java.util.Map;

/** The icon of each muscle group id; the app has no muscle art, so no group has one yet. */
public final class MuscleIcons {
    /**
     * Empty, so get() on any id returns null.
     */
    public static final Map<Integer, Integer> icons = new HashMap<>();

    private MuscleIcons() {
    }
}
