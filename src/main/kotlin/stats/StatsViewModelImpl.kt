package stats

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import screens.LoadTask
import screens.ScreenApi
import screens.ScreenViewModel

/** Whether the stats show their alert: they could not be read. */
data class StatsState(val showAlert: Boolean = false)

/** The member's stats (server path "stats"). */
class StatsViewModelImpl(api: ScreenApi) : ScreenViewModel(api, "stats") {
    val state = MutableLiveData(StatsState())
}

/** Reads the stats; the alert stays while they could not be read. */
class LoadStatsBlock(private val viewModel: StatsViewModelImpl) : LoadTask(viewModel) {
    override suspend fun invoke(scope: CoroutineScope) {
        super.invoke(scope)
        // data still being null after the load is taken as a failure, so the alert shows. A loaded
        // value hides it.
        viewModel.state.value = StatsState(showAlert = viewModel.data.value == null)
    }
}
