package centersearch

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prefs.LoginPreferences
import app.prefs.SelectedCenterPreferences
import app.prefs.StoredPreference
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.CentersDataList
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode

/** A search of the centers: whether it runs, the centers found, and the one chosen. */
data class CenterSearchState(
    val isLoading: Boolean = false,
    val centers: CentersDataList = CentersDataList(),
    val selectedCenter: CentersData? = null,
)

/** The centers that the login stored, and the center chosen on this device. */
class CenterRepository(login: LoginPreferences, val selected: SelectedCenterPreferences) {
    /**
     * The centers are read through the login's own preferences, under its centers key.
     */
    val centersPreference = StoredPreference(login.preferences, login.centersKey)

    fun getCenterId(): String = selected.centerId

    fun getCenterName(): String = selected.centerName
}

/** The search of the stored centers by name, and the choice of one. */
class CenterSearchViewModel(val context: Context) : ViewModel() {
    val centerRepository = CenterRepository(LoginPreferences(context), SelectedCenterPreferences(context))
    val uiState = MutableLiveData(CenterSearchState())
    var centers = CentersDataList()
    var selectedCenter: CentersData? = null

    /**
     * The choice goes to memory, to the device's preferences, then to the state, in that order.
     */
    fun selectCenter(center: CentersData) {
        selectedCenter = center
        centerRepository.selected.setCenterId(center.idCenter)
        centerRepository.selected.setCenterName(center.name)
        // uiState is created holding a state, so its value is present; copy keeps isLoading and
        // centers.
        uiState.value = uiState.value!!.copy(selectedCenter = center)
    }
}

/** The telephone prefix that the member marked. */
class PhoneCodeViewModel : ViewModel() {
    /**
     * Null until the member marks a prefix.
     */
    val phoneCode = mutableStateOf<CountryPhoneCode?>(null)

    suspend fun selectPhoneCode(code: CountryPhoneCode) {
        phoneCode.value = code
    }
}
