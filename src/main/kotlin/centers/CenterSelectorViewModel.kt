package centers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnerix.common.entities.api.CentersData

/** The centers to choose from (filteredCenters: those the search leaves), and the one chosen. */
data class CenterSelectorState(val centers: List<CentersData>, val filteredCenters: List<CentersData>, val selectedCenter: CentersData?)

/** The choice of a center among centersList, narrowed by a search to filteredCentersList. */
class CenterSelectorViewModel : ViewModel() {
    /**
     * Empty until a list is given; filteredCentersList is a subset of centersList, not a separate
     * source.
     */
    var centersList = emptyList<CentersData>()
    var filteredCentersList = emptyList<CentersData>()
    var selectedCenter: CentersData? = null
    /**
     * Starts with no value, so observers get nothing until a state is posted.
     */
    val state = MutableLiveData<CenterSelectorState>()
}
