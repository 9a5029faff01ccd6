package workout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import screens.LoadTask
import screens.ScreenApi
import screens.ScreenViewModel

/** Whether the services are being read. */
data class UiState(val isLoadingServices: Boolean = false)

/** The center's services (server path "services"), offered in the services screen. */
class WorkoutViewModel(api: ScreenApi) : ScreenViewModel(api, "services") {
    val uiState = MutableLiveData(UiState())
}

/** The member's workouts (server path "workouts"). */
class WorkoutTaskOwner(api: ScreenApi) : ScreenViewModel(api, "workouts") {
    val uiState = MutableLiveData(UiState())
}

/** Reads the services; then they no longer load. */
class WorkoutLoadTask(private val viewModel: WorkoutViewModel) : LoadTask(viewModel) {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is reset only once the load has returned.
        super.invoke(scope)
        viewModel.uiState.value = UiState()
    }
}

/** Reads the workouts; then they no longer load. */
class WorkoutTask(private val viewModel: WorkoutTaskOwner) : LoadTask(viewModel) {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is reset only once the load has returned.
        super.invoke(scope)
        viewModel.uiState.value = UiState()
    }
}

/** The timer's document (server path "timer") and the seconds counted by timer since it was read. */
class TimerViewModel(api: ScreenApi) : ScreenViewModel(api, "timer") {
    var timer: Job? = null
    val seconds = MutableLiveData(0)
    /**
     * Seconds are shown together with the document read from the server.
     */
    override val shown get() = listOf(data, seconds)
}

/** Reads the timer's document, then counts the seconds from 0 until the timer is cancelled. */
class TimerTask(private val viewModel: TimerViewModel) : LoadTask(viewModel) {
    override suspend fun invoke(scope: CoroutineScope) {
        super.invoke(scope)
        // Restarts from 0 after every read of the document.
        viewModel.seconds.value = 0
        // Runs on viewModelScope, so it outlives this task and stops when the view model is
        // cleared. The Job is kept so it can be cancelled.
        viewModel.timer = viewModel.viewModelScope.launch {
            while (true) {
                delay(1000)
                // Never null here, because the value was set to 0 before the loop started.
                viewModel.seconds.value = viewModel.seconds.value!! + 1
            }
        }
    }
}

/** Whether a shared exercise is being imported. */
data class LoadingState(val isLoadingShare: Boolean = false)

/** The exercises (server path "exercises"), to which one shared by its code is imported. */
class ExerciseViewModel(api: ScreenApi) : ScreenViewModel(api, "exercises") {
    val shareState = MutableLiveData(LoadingState())
}

/** Sends the code of the shared exercise to be imported, then reads the exercises again. */
class ExerciseTask(private val viewModel: ExerciseViewModel, private val idShare: String) : LoadTask(viewModel) {
    override suspend fun invoke(scope: CoroutineScope) {
        // Sent before the reload so that the list read next includes the imported exercise.
        viewModel.send("exercises/share", idShare)
        super.invoke(scope)
        // Cleared after the reload, so the import shows as loading until the list is back.
        viewModel.shareState.value = LoadingState()
    }
}
