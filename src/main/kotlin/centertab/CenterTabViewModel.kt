package centertab

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import centeractions.CenterAction
import centeractions.OpenDiet
import centerhome.HomeApi
import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** The center's tab: its sections from the server, and the actions that they ask the home for. */
class CenterTabViewModel(api: HomeApi) : ViewModel() {
    val sections = mutableStateOf(emptyList<CenterTabSection>())
    /**
     * With no replay or buffer, an action emitted while nothing collects is lost; with collectors,
     * emit waits until each has it.
     */
    val actions = MutableSharedFlow<CenterAction>()

    init {
        viewModelScope.launch {
            // Any failure of the request leaves the tab with no sections rather than ending the
            // scope.
            sections.value = try {
                api.getSections()
            } catch (e: Exception) {
                emptyList()
            }
        }
    }

    /** Asks for the diet, opened on no particular day. */
    suspend fun openDiet() = actions.emit(OpenDiet(null))
}
