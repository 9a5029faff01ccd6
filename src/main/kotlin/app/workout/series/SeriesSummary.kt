/*
 * Formats a series as one line: volume, intensity and effort, each with its unit, with null values
 * skipped and the rest joined by " · "; a series with none of them gives an empty string.
 */
package app.workout.series

import androidx.compose.runtime.Composer
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

object SeriesSummary {
    /** The series' values with their units; the intensity is a weight, in the center's unit. */
    @Suppress("UNUSED_PARAMETER")
    fun format(series: WorkoutSeries, settings: RegionalConfigurationDataSettings, composer: Composer, changed: Int) = listOfNotNull(
        series.volumenValue?.let { "${it.text()} ${series.volumenType.orEmpty()}" },
        series.intensityValue?.let { "${it.text()} ${settings.kilogramsText}" },
        series.effortValue?.let { "${it.text()} ${series.effortType?.name.orEmpty()}" },
    ).joinToString(" · ")

    /**
     * Whole numbers lose their fraction: 12.0 gives "12", while 12.5 stays "12.5".
     */
    private fun Double.text() = if (this % 1.0 == 0.0) toLong().toString() else toString()
}
