package ui.util;

import ranges.SteppedIntRange;

public abstract class SliderRanges {
    /**
     * Integer slider values from 200 to 300 in steps of 1.
     */
    public static final SteppedIntRange sliderRange = new SteppedIntRange(200, 300, 1);
}
