/*
 * Adds history and chart data to the measures screen model. Each has its own load task, which
 * hands LoadTask a path suffix and the field to fill.
 */
package measures

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonElement
import screens.LoadTask
import screens.ScreenApi
import screens.ScreenViewModel

/** The member's measures (server path "measures"), with their history and chart. */
class MeasureViewModel(api: ScreenApi) : ScreenViewModel(api, "measures") {
    /**
     * History and chart stay without a value until their tasks load them.
     */
    val history = MutableLiveData<JsonElement?>()
    val chart = MutableLiveData<JsonElement?>()
    /**
     * The screen's data comes first, then history, then chart.
     */
    override val shown get() = listOf(data, history, chart)
}

class MeasureDataTask(viewModel: MeasureViewModel) : LoadTask(viewModel)

/**
 * Passes "/history" together with the history field, and the chart task does the same with
 * "/chart".
 */
class MeasureHistoryTask(viewModel: MeasureViewModel) : LoadTask(viewModel, "/history", viewModel.history)

class MeasureChartTask(viewModel: MeasureViewModel) : LoadTask(viewModel, "/chart", viewModel.chart)
