package workoutviewmodel

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.training.obsalin.viewmodel.LoadViewModel
import kotlinx.coroutines.CoroutineScope
import trainingsession.api.TrainingApi
import kotlin.coroutines.Continuation

/** Loads the options to replace exercise with. */
class LoadReplacementOptionsJob(
    private val viewModel: AddOrReplaceExerciseViewModel,
    private val exercise: Exercise,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Replacement paths use only the exercise, so the session number 0 is never used.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadOptions(0, exercise)
}

/** Loads the options to add to a workout's day (its session of that number). */
class LoadAddOptionsJob(
    private val viewModel: AddOrReplaceExerciseViewModel,
    @Suppress("UNUSED_PARAMETER") idWorkoutHeader: Int,
    private val numberDay: Int,
    @Suppress("UNUSED_PARAMETER") numberWeek: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only the day number picks the session. The header and week are not part of the request.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadOptions(numberDay, null)
}

/** Saves the exercise's series and sends it validated. */
class ValidateExerciseJob(
    private val viewModel: WorkoutDetailsViewModel,
    private val exercise: Exercise,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs in the caller's scope, so the result lands in validated rather than through a callback.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.validate(exercise)
}

/** An exercise's earlier sessions, by date: the series of each. */
class HistoricalSessionsViewModel(api: TrainingApi) :
    LoadViewModel<ArrayList<ArrayList<HistoricalSession>>>({ api.getHistory("training/exercises/$it/history") })
