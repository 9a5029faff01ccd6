package dietviewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.diet.StateGenerationDiet
import com.zalnerix.common.entities.api.home.CurrentWeightData
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import data.PreferencesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import kotlin.coroutines.Continuation

/** The diet's calls to the app's server. */
interface DietApi {
    /**
     * Paths are relative to the Retrofit base URL. These suspend calls throw on a non-2xx
     * response.
     */
    @GET("diet/today")
    suspend fun getDietToday(): DietTodayData

    @GET("health/weight/current")
    suspend fun getCurrentWeight(): CurrentWeightData

    /**
     * The request is serialised as the JSON body by the Retrofit converter.
     */
    @POST("diet/generate")
    suspend fun generateDiet(@Body request: GenerateDietRequest): StateGenerationDiet
}

/** The diet generation form: the date, the weight and the position chosen in each list. */
data class GenerateDietRequest(val date: String, val weight: String, val options: List<Int>)

/** The consent step: accepted once the user agrees, then today's diet, or null if none came. */
class DietLOPDViewModel(val api: DietApi) : ViewModel() {
    /**
     * Holds no value until it is set.
     */
    val accepted = MutableLiveData<Boolean>()
    val dietToday = MutableLiveData<DietTodayData?>()
}

/** Loads today's diet for the consent step. */
class DietLOPDLaunchTask(private val viewModel: DietLOPDViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Setting LiveData.value needs the main thread, so scope must run there. A failure leaves
        // null, the same as no diet today.
        viewModel.dietToday.value = try {
            viewModel.api.getDietToday()
        } catch (e: Exception) {
            null
        }
    }
}

/** The diet generation form: the user's current weight, then the generation's answer. */
class GenerateDietViewModel(private val api: DietApi, @JvmField val preferences: PreferencesRepository) : ViewModel() {
    val currentWeight = MutableLiveData<CurrentWeightData?>()
    val generation = MutableLiveData<StateGenerationDiet>()

    /**
     * The weight is fetched once, when the view model is created. A failure leaves null.
     */
    init {
        viewModelScope.launch {
            currentWeight.value = try {
                api.getCurrentWeight()
            } catch (e: Exception) {
                null
            }
        }
    }

    fun generate(request: GenerateDietRequest) {
        viewModelScope.launch {
            generation.value = try {
                api.generateDiet(request)
            } catch (e: Exception) {
                // A failure still posts an answer, so every generate call produces one value.
                StateGenerationDiet(false, null)
            }
        }
    }
}
