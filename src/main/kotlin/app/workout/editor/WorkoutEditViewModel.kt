package app.workout.editor

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.workout.rest.RestTime
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

/** Edits one exercise of a workout: value is currentExercise with the edits made so far. */
class WorkoutEditViewModel : ViewModel() {
    var currentExercise by mutableStateOf<WorkoutExerciseItem?>(null)
    var value by mutableStateOf<WorkoutExerciseItem?>(null)
        private set

    /** Drops the edits. */
    fun refreshState() {
        value = currentExercise
    }

    fun updateObserMember(observations: String) {
        value = value?.copy(observations = observations)
    }

    fun updateRestTime(restTime: RestTime) {
        value = value?.copy(restTime = restTime)
    }

    fun updateContents(contents: String) {
        value = value?.copy(contents = contents)
    }

    fun updateFlag(flag: Boolean) {
        value = value?.copy(flag = flag)
    }
}
