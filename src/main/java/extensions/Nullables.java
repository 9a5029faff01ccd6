package extensions;

import java.util.NoSuchElementException;

public final class Nullables {
    private Nullables() {
    }

    /** The value itself; a missing value throws NoSuchElementException. */
    public static <T> T requireValue(T value) {
        // Only null throws. Empty strings or collections pass through.
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }
}
