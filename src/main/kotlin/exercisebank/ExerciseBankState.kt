package exercisebank

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem

/** The exercise bank as far as it is loaded, the body area shown (all when null) and the exercises picked. */
class ExerciseBankState {
    /**
     * Every field is Compose state, so screens that read them redraw on change. isLoading starts
     * true, so loading shows before any answer.
     */
    var items by mutableStateOf(emptyList<ExerciseBankItem>())
    var isLoading by mutableStateOf(true)
    var isError by mutableStateOf(false)
    var bodyArea by mutableStateOf<String?>(null)
    var selected by mutableStateOf(emptyList<ExerciseBankItem>())
}
