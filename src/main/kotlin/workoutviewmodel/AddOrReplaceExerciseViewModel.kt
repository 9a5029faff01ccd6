package workoutviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.addreplace.AddOrReplaceOptions
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace
import kotlinx.coroutines.launch
import trainingsession.api.TrainingApi

/** The sports and activities offered to add to a session or to replace an exercise with. */
class AddOrReplaceExerciseViewModel(private val api: TrainingApi) : ViewModel() {
    /** The options; null when they could not be loaded. */
    @JvmField
    val exercisesResult = MutableLiveData<AddOrReplaceOptions?>()

    /** The options to replace exercise with, or, without one, those to add to the session. */
    fun load(numberSession: Int, exercise: Exercise?) {
        viewModelScope.launch { loadOptions(numberSession, exercise) }
    }

    suspend fun loadOptions(numberSession: Int, exercise: Exercise?) {
        exercisesResult.value = try {
            // The options path adds "/options" to the path that send posts to.
            api.getAddOrReplaceOptions(url(numberSession, exercise) + "/options")
        } catch (e: Exception) {
            // Any failure is reported as null, which the screen reads as not loaded.
            null
        }
    }

    /** Sends the selection; done is told whether the server took it. */
    fun send(numberSession: Int, exercise: Exercise?, selection: ElementsSelectedToAddOrReplace, done: (Boolean) -> Unit) {
        viewModelScope.launch {
            // done is always called with false when the call throws, and never with an exception.
            done(runCatching { api.addOrReplace(url(numberSession, exercise), selection).isSuccessful }.getOrDefault(false))
        }
    }

    /**
     * With no exercise, session 3 gives "training/sessions/3/add". Exercise detail 8 gives
     * "training/exercises/8/replace".
     */
    private fun url(numberSession: Int, exercise: Exercise?) =
        if (exercise == null) "training/sessions/$numberSession/add" else "training/exercises/${exercise.idExerciseDetail}/replace"
}
