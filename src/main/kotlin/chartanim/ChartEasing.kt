package chartanim

import android.animation.TimeInterpolator
import android.view.animation.LinearInterpolator

/** How a chart's animation runs over its time. */
object ChartEasing {
    /**
     * Linear: the animation runs at a constant rate from start to end.
     */
    val DEFAULT: TimeInterpolator = LinearInterpolator()
}
