package charts

import android.content.Context
import chartdata.WorkoutLineData
import chartview.LineChartView
import screens.LoadTask
import screens.ScreenApi
import screens.ScreenViewModel

/** The member's workout chart (server path "charts"): the values of its points, in order. */
class ChartViewModel(api: ScreenApi) : ScreenViewModel(api, "charts")

/**
 * A LoadTask bound to the chart's view model.
 */
class ChartTask(viewModel: ChartViewModel) : LoadTask(viewModel)

/** A line chart of a workout's points. */
class WorkoutChartView(context: Context) : LineChartView(context, null) {
    /**
     * Only the entries of data reach the chart.
     */
    fun setLineDataWorkout(data: WorkoutLineData) = setEntries(data.entries)
}
