/*
 * Holds one integer progression from 200 to 300 inclusive with step 1.
 */
package ui.util;

import kotlin.ranges.IntProgression;

public abstract class SliderRanges {
    public static final IntProgression sliderRange = IntProgression.Companion.fromClosedRange(200, 300, 1);
}
