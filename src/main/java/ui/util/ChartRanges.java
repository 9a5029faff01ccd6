package ui.util;

import ranges.FloatRange;
import ranges.SteppedIntRange;

public abstract class ChartRanges {
    /**
     * Integer range 100 to 290 with step 1. The float ranges below allow one decimal place below
     * their next whole number.
     */
    public static final SteppedIntRange firstRange = new SteppedIntRange(100, 290, 1);
    public static final FloatRange secondRange = new FloatRange(1.0f, 200.9f);
    public static final FloatRange thirdRange = new FloatRange(1.0f, 200.9f);
    public static final FloatRange fourthRange = new FloatRange(1.0f, 99.9f);
    public static final FloatRange fifthRange = new FloatRange(1.0f, 149.9f);
}
