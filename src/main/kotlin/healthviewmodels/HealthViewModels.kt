package healthviewmodels

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.uimodel.health.weight.ActivityLevel
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import data.PreferencesRepository
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The weight's calls to the app's server. */
interface HealthApi {
    @POST("health/weight")
    suspend fun registerWeight(@Body weight: WeightData): WeightData

    @GET("health/activity-level")
    suspend fun getActivityLevel(): ActivityLevel
}

/** The scales that a Bluetooth scan finds nearby. */
class BleSource {
    val devices = Devices()

    class Devices {
        // Internal, so only this module's scan changes the list; others read it through observe.
        internal val found = MutableLiveData<List<BluetoothDevice>>(emptyList())

        fun observe(): LiveData<List<BluetoothDevice>> = found
    }

    private val callback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // A device is added only once, however many results report it. postValue lets the
            // scan's thread publish the list.
            val found = devices.found.value.orEmpty()
            if (result.device !in found) {
                devices.found.postValue(found + result.device)
            }
        }
    }

    /**
     * Every scan reports to the one callback, so devices found stay listed across scans.
     */
    fun startScan(adapter: BluetoothAdapter) = adapter.bluetoothLeScanner.startScan(callback)
}

/** The weighing with a Bluetooth scale. */
class WeighViewModel(val bleSource: BleSource) : ViewModel()

/** Scale setup: the date pattern of its date field. */
class BasculeConfigViewModel(@JvmField val preferences: PreferencesRepository) : ViewModel()

/** Manual weight entry: the weight as the server registered it, or null if it failed. */
class ManualRegisterWeightViewModel(private val api: HealthApi, @JvmField val preferences: PreferencesRepository) : ViewModel() {
    /**
     * Stays unset until an attempt ends; a failure sets null rather than keeping the last weight.
     */
    val registered = MutableLiveData<WeightData?>()

    fun register(weight: WeightData) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so setting value directly is allowed.
            registered.value = try {
                api.registerWeight(weight)
            } catch (e: Exception) {
                null
            }
        }
    }
}

/** The weight details: the units and the user's activity level that the figures need. */
class WeightDetailsViewModel(api: HealthApi, val preferences: PreferencesRepository) : ViewModel() {
    /**
     * Stays unset when the call fails, and nothing here retries it.
     */
    val activityLevel = MutableLiveData<ActivityLevel>()

    init {
        viewModelScope.launch {
            try {
                activityLevel.value = api.getActivityLevel()
            } catch (e: Exception) {
                // The figures wait for the level.
            }
        }
    }
}
