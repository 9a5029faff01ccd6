package app.workout.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.workout.rest.RestTime
import app.workout.series.SeriesSummary
import app.workout.ui.SeriesListItemContent
import com.zalnerix.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

/** Composes content with the composer that a caller hands in, as compiled composable calls do. */
@Suppress("UNCHECKED_CAST")
fun Composer.compose(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(this, 1)
}

/** A text that does what onClick does when it is tapped. */
@Composable
fun Action(text: String, onClick: () -> Unit) = Text(text, Modifier.padding(8.dp).clickable(onClick = onClick))

/** The workout list's layout: the header in the bottom bar, the body above it. */
fun WorkoutScaffold(header: ComposableLambda, body: ComposableLambda, composer: Composer) = composer.compose {
    Scaffold(bottomBar = { header(currentComposer, 0) }) { padding -> body(padding, currentComposer, 0) }
}

/**
 * The sheet of one exercise: its series (the one picked first, the others below), its
 * observations and rest time, a code scan, the card, and done or close.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ExerciseSheet(
    modifier: Modifier?,
    isExpanded: Boolean,
    isCompleted: Boolean,
    isOpen: Boolean,
    durationMillis: Long,
    settings: RegionalConfigurationDataSettings,
    exercise: WorkoutExerciseItem?,
    isHighlighted: Boolean,
    isEditable: Boolean,
    isDragEnabled: Boolean,
    onObservations: (Any?) -> Unit,
    onRestTime: (Any?) -> Unit,
    onItemAction: () -> Unit,
    onScan: () -> Unit,
    onToggle: () -> Unit,
    onSeriesPicked: (Any?) -> Unit,
    onClose: () -> Unit,
    onDone: (Any?) -> Unit,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) = composer.compose {
    if (!isOpen || exercise == null) return@compose
    Column((modifier ?: Modifier).fillMaxWidth().background(Color.White).padding(16.dp)) {
        Text(exercise.name)
        var picked by remember(exercise) { mutableStateOf(exercise.series.firstOrNull()) }
        picked?.let { reference ->
            Text(SeriesSummary.format(reference, settings, currentComposer, 0))
            val others = SeriesListItemContent(exercise.series, reference, exercise.series.size == 2, picked, settings, 0xFFE0E0E0, {
                picked = it
                onSeriesPicked(it)
            })
            LazyColumn(Modifier.heightIn(max = 240.dp)) { items(exercise.series.size, itemContent = others as @Composable LazyItemScope.(Int) -> Unit) }
        }
        var observations by remember(exercise) { mutableStateOf(exercise.observations.orEmpty()) }
        TextField(observations, {
            observations = it
            onObservations(it)
        }, enabled = isEditable, label = { Text(stringResource(R.string.workout_observations)) })
        val rest = exercise.restTime?.seconds ?: 0
        var restTime by remember(exercise) { mutableStateOf(rest) }
        Action(stringResource(R.string.workout_rest_time, restTime)) {
            restTime += 15
            onRestTime(RestTime(restTime))
        }
        Action(stringResource(R.string.workout_scan), onScan)
        Action(stringResource(R.string.workout_flag), onToggle)
        content(currentComposer, 0)
        Row {
            Action(stringResource(R.string.workout_done)) { onDone(exercise) }
            Action(stringResource(R.string.close), onClose)
        }
    }
}
