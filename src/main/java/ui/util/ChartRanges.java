/*
 * Constant bounds: an integer progression from 100 to 290 with step 1, and four closed float
 * ranges starting at 1.0 and ending at 200.9, 200.9, 99.9 and 149.9, with both ends included.
 */
package ui.util;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

public abstract class ChartRanges {
    public static final IntProgression firstRange = IntProgression.Companion.fromClosedRange(100, 290, 1);
    public static final ClosedFloatingPointRange<Float> secondRange = RangesKt.rangeTo(1.0f, 200.9f);
    public static final ClosedFloatingPointRange<Float> thirdRange = RangesKt.rangeTo(1.0f, 200.9f);
    public static final ClosedFloatingPointRange<Float> fourthRange = RangesKt.rangeTo(1.0f, 99.9f);
    public static final ClosedFloatingPointRange<Float> fifthRange = RangesKt.rangeTo(1.0f, 149.9f);
}
