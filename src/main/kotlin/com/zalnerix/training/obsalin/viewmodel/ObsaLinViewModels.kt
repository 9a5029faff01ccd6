package com.zalnerix.training.obsalin.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.obsalin.WorkoutTemplates
import com.zalnerix.common.entities.api.training.series.EditSerieData
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import kotlinx.coroutines.launch
import routine.api.RoutineApi
import trainingsession.api.TrainingApi

/** What a screen shows, loaded from the server by an id; null when it could not be loaded. */
open class LoadViewModel<T>(private val fetch: suspend (Int) -> T) : ViewModel() {
    val result = MutableLiveData<T?>()

    fun load(id: Int) {
        // Any failure, cancellation included, becomes null, the same as "could not be loaded". A
        // new load does not cancel an earlier one, so whichever finishes last sets result.
        viewModelScope.launch { result.value = runCatching { fetch(id) }.getOrNull() }
    }
}

/** The routines, by objective. */
class ObsaLinViewModel(api: RoutineApi) : LoadViewModel<WorkoutTemplates>({ api.getWorkoutTemplates("obsalin/routines").await() })

/** A routine's sessions. */
class ObsaLinSessionListViewModel(api: RoutineApi) : LoadViewModel<WorkoutTemplates>({ api.getWorkoutTemplates("obsalin/routines/$it").await() })

/** A session's exercises. */
class ObsaLinExerciseListViewModel(api: RoutineApi) : LoadViewModel<RoutineSession>({ api.getRoutineSession("obsalin/sessions/$it").await() })

/** An exercise's series. */
class ObsaLinExerciseDetailsViewModel(api: TrainingApi) : LoadViewModel<EditSerieData>({ api.getSeries("obsalin/exercises/$it/series") })
