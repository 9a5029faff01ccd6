/*
 * Wraps two standard list factories: listOf returns a fixed-size list backed by the array, and
 * singletonList returns an immutable one-item list.
 */
package util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Lists {
    private Lists() {
    }

    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }

    public static List singletonList(Object item) {
        return Collections.singletonList(item);
    }
}
