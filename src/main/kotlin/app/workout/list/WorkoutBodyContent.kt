package app.workout.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.workout.components.Action
import app.workout.components.compose
import com.zalnerix.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import com.zalnerix.workout.utils.ElementsToSheetModalOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import workout.model.ExerciseState
import workout.model.SuperSerieState

/**
 * The workout list: its exercises and super-series in order. A tap on an exercise hands it to
 * onExercise; unless the list is read-only, each element opens its options in the sheet.
 */
@Suppress("UNUSED_PARAMETER")
class WorkoutBodyContent(
    private val isDragEnabled: Boolean,
    private val data: WorkoutUiData,
    private val onRefresh: () -> Unit,
    private val durationMillis: Long,
    private val label: String,
    private val isExpanded: Boolean,
    private val isCompleted: Boolean,
    private val isReadOnly: Boolean,
    private val onExercise: (Any?) -> Unit,
    private val settings: RegionalConfigurationDataSettings,
    private val optionMenuState: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val menuState: MutableState<Any?>,
    private val sheet: ModalBottomSheetState,
    private val onResult: (Any?) -> Unit,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = composer.compose {
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            if (label.isNotEmpty()) Text(label)
            (data.exercises + data.superSeries).sortedBy { it.order }.forEach { element ->
                when (element) {
                    is WorkoutExerciseItem -> Exercise(element) { menuState.value = ExerciseState(element) }
                    is WorkoutSuperSerieItem -> {
                        Row {
                            Text(element.name)
                            Options(element.name) { menuState.value = SuperSerieState(element) }
                        }
                        element.exercises.forEach { exercise ->
                            Exercise(exercise) { optionMenuState.value = ElementsToSheetModalOptions.ExerciseInSuperSerieOptionMenu(exercise, element) }
                        }
                    }
                }
            }
            Action(stringResource(R.string.workout_refresh), onRefresh)
        }
    }

    @Composable
    private fun Exercise(exercise: WorkoutExerciseItem, openMenu: () -> Unit) = Row {
        val done = if (exercise.state == StateExercise.COMPLETED) " ✓" else ""
        Text(exercise.name + done, Modifier.padding(8.dp).clickable { onExercise(exercise) })
        Options(exercise.name, openMenu)
    }

    @Composable
    private fun Options(name: String, openMenu: () -> Unit) {
        if (!isReadOnly) {
            Action(stringResource(R.string.workout_options, name)) {
                openMenu()
                scope.launch { sheet.show() }
            }
        }
    }
}
