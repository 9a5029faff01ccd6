/*
 * Click handler that passes a series to an optional callback, with the mode deciding how nulls are
 * treated. Mode 1 skips a null series, mode 2 tolerates a missing callback, and every other mode
 * requires the callback to be set.
 */
package app.workout.ui

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

internal class SeriesClickAction(
    private val onSeriesClick: ((WorkoutSeries?) -> Unit)?,
    private val series: WorkoutSeries?,
    private val mode: Int
) : () -> Unit {
    /**
     * Defaults to mode 1, so a null series is never passed on.
     */
    constructor(series: WorkoutSeries?, onSeriesClick: ((WorkoutSeries?) -> Unit)?) : this(onSeriesClick, series, 1)

    override fun invoke() {
        when (mode) {
            0 -> onSeriesClick!!(series)
            1 -> if (series != null) {
                onSeriesClick!!(series)
            }
            2 -> onSeriesClick?.invoke(series)
            else -> onSeriesClick!!(series)
        }
    }
}
