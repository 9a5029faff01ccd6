/*
 * load starts a coroutine in viewModelScope, so the read stops when the view model is cleared; the
 * result goes to personalData for observers, and any exception goes to errorEvent instead.
 * getUnits reads straight from the settings repository and touches neither field.
 */
package settingsviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bascule.BasculeConfigRepository
import com.zalnerix.common.entities.api.PersonalData
import kotlinx.coroutines.launch
import repository.PersonalDataRepositoryImpl
import repository.SettingsRepository
import ui.util.SingleLiveEvent

/** The personal information screen: the member's data from the server, or the message of its failure, and the units. */
class PersonalInformationViewModel(
    @JvmField val configRepository: BasculeConfigRepository,
    private val personalDataRepositoryImpl: PersonalDataRepositoryImpl,
    private val settingsRepository: SettingsRepository,
) : ViewModel() {
    val personalData = MutableLiveData<PersonalData>()
    val errorEvent = SingleLiveEvent()

    fun getUnits() = settingsRepository.getUnitTexts()

    fun load() {
        viewModelScope.launch {
            try {
                personalData.setValue(personalDataRepositoryImpl.getPersonalData())
            } catch (e: Exception) {
                // A failure with no message still fires the event, carrying an empty text.
                errorEvent.setValue(e.message.orEmpty())
            }
        }
    }
}
