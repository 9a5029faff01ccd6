package viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.workout.api.WorkoutApi
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.Sport
import kotlinx.coroutines.launch

/** The center's programs as the server sends them: a page (tab) of them each, and the center's sports and activities. */
data class ProgramList(val pages: List<ProgramPage> = emptyList(), val sports: List<Sport> = emptyList(), val activities: List<Activity> = emptyList())

data class ProgramPage(val name: String = "", val programs: List<ProgramListItem> = emptyList())

data class ProgramListItem(val id: String = "", val name: String = "", val idSport: Int? = null, val idActivity: Int? = null)

/** The center's programs, searched within one page and narrowed to a sport or an activity of the center. */
class ProgramViewModel(private val api: WorkoutApi) : ViewModel() {
    var list by mutableStateOf<ProgramList?>(null)
        private set
    /**
     * The page searched and its text. The text narrows only that page.
     */
    private var search by mutableStateOf<Pair<Int, String>?>(null)
    var selectedSport by mutableStateOf<Sport?>(null)
        private set
    var selectedActivity by mutableStateOf<Activity?>(null)
        private set

    init {
        // A failed load gives an empty list rather than null, so the screen leaves its loading
        // state.
        viewModelScope.launch { list = runCatching { api.programs() }.getOrNull() ?: ProgramList() }
    }

    fun clearSearch() {
        search = null
    }

    /**
     * Replaces any search on another page, so only one page is searched at a time.
     */
    fun searchCurrentPage(page: Int, text: String) {
        search = page to text
    }

    /**
     * Both are replaced together, so passing only one clears the other.
     */
    fun selectActivitiesAndSportsCenter(selectedSport: Sport? = null, selectedActivity: Activity? = null) {
        this.selectedSport = selectedSport
        this.selectedActivity = selectedActivity
    }

    /** The programs of page whose name holds the text searched in it, of the sport or activity picked. */
    fun programs(page: Int) = list?.pages?.getOrNull(page)?.programs.orEmpty().filter { program ->
        search.let { it == null || it.first != page || program.name.contains(it.second, ignoreCase = true) } &&
            selectedSport.let { it == null || it.id == program.idSport } &&
            selectedActivity.let { it == null || it.id == program.idActivity }
    }
}
