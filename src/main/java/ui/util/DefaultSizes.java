package ui.util;

import ranges.DefaultRange;
import ranges.SteppedIntRange;

public abstract class DefaultSizes {
    /**
     * Integer sizes from 100 to 200 in steps of 1, both ends included.
     */
    public static final SteppedIntRange defaultSizeRange = new SteppedIntRange(100, 200, 1);
    public static final DefaultRange defaultSizeBounds = new DefaultRange();
}
