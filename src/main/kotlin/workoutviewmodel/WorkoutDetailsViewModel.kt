package workoutviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.series.EditSerie
import com.zalnerix.common.entities.api.training.series.EditSerieData
import com.zalnerix.common.entities.api.training.series.EditSerieList
import kotlinx.coroutines.launch
import trainingsession.api.TrainingApi

/** The series and notes of one exercise, as the member records them. */
class WorkoutDetailsViewModel(private val api: TrainingApi) : ViewModel() {
    val series = MutableLiveData<EditSerieData>()

    /** Loads the exercise's series; an exercise with none recorded starts with an empty list. */
    fun load(idExerciseDetail: Int) {
        viewModelScope.launch {
            series.value = try {
                api.getSeries(url(idExerciseDetail))
            } catch (e: Exception) {
                // A failed load starts an empty, editable list, so addSerie has something to add
                // to.
                EditSerieData(EditSerieList())
            }
        }
    }

    fun addSerie() {
        // Requires load to have finished first. It edits the list in place without setting a new
        // value.
        series.value!!.memberWorkoutDetails!!.add(EditSerie())
    }

    fun removeSerie(serie: EditSerie) {
        series.value!!.memberWorkoutDetails!!.remove(serie)
    }

    fun save(idExerciseDetail: Int, done: () -> Unit) {
        viewModelScope.launch {
            // done is called whether or not the save succeeded.
            runCatching { api.saveSeries(url(idExerciseDetail), series.value!!) }
            done()
        }
    }

    /** The exercise as the server has it once validated; null when it could not be. */
    val validated = MutableLiveData<Exercise?>()

    suspend fun validate(exercise: Exercise) {
        validated.value = runCatching {
            // The series are saved before the exercise is marked completed. If the save throws,
            // the state call is skipped and validated becomes null.
            api.saveSeries(url(exercise.idExerciseDetail), series.value!!)
            api.updateExercise("training/exercises/${exercise.idExerciseDetail}/state", exercise.copy(isCompleted = true))
        }.getOrNull()
    }

    private fun url(idExerciseDetail: Int) = "training/exercises/$idExerciseDetail/series"
}
