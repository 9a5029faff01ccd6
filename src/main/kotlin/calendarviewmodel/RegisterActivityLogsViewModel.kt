package calendarviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.AddOrReplaceOptions
import com.zalnerix.common.entities.api.training.addreplace.Sport
import kotlinx.coroutines.launch
import trainingsession.api.TrainingApi

/** A sport or an activity done, on a day (in milliseconds) of the calendar. */
data class CalendarLog(val date: Long, val sport: Sport? = null, val activity: Activity? = null)

/** The sports and activities to register in the calendar, and whether the register was taken. */
class RegisterActivityLogsViewModel(private val api: TrainingApi) : ViewModel() {
    val options = MutableLiveData<AddOrReplaceOptions?>()
    val registered = MutableLiveData<Boolean>()

    fun loadOptions() {
        // A failed load posts null, so observers cannot tell it apart from having no options.
        viewModelScope.launch { options.value = runCatching { api.getAddOrReplaceOptions("training/calendar/options") }.getOrNull() }
    }

    /**
     * Each log carries only one of sport and activity. The other stays null.
     */
    fun registerSport(sport: Sport, date: Long) = register(CalendarLog(date, sport = sport))

    fun registerActivity(activity: Activity, date: Long) = register(CalendarLog(date, activity = activity))

    private fun register(log: CalendarLog) {
        viewModelScope.launch {
            // registered becomes false both on an error and on a response without success, and
            // each call posts exactly one result.
            registered.value = runCatching { api.registerLog("training/calendar/logs", log).isSuccessful }.getOrDefault(false)
        }
    }
}
