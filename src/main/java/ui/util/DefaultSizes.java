/*
 * Shared size defaults: an integer progression from 100 to 200 inclusive with step 1, and one
 * DefaultRange created when the class loads.
 */
package ui.util;

import ranges.DefaultRange;
import kotlin.ranges.IntProgression;

public abstract class DefaultSizes {
    public static final IntProgression defaultSizeRange = IntProgression.Companion.fromClosedRange(100, 200, 1);
    public static final DefaultRange defaultSizeBounds = new DefaultRange();
}
