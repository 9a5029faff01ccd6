/*
 * Keeps a workout draft as Compose state, saves every edit of it to the server, and creates the
 * workout from a form. Each change method launches a task object in viewModelScope. When the task
 * runs, it copies the current draft with one field replaced and hands the copy to save, which sets
 * draft before calling the API. create sets isCreated to whether the server answered successfully.
 */
package viewmodel

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.workout.api.WorkoutApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import media.ImagePickerSource
import kotlin.coroutines.Continuation

/** The changes of a workout's or a program's name and favourite flag. */
interface WorkoutEditViewModel {
    fun changeName(name: String)

    fun changeIsFavorite(isFavorite: Boolean)
}

/** A workout being created, as far as it is edited. */
data class WorkoutDraft(val name: String = "", val isFavorite: Boolean = false, val image: String? = null)

/** The workout being created: each change is saved to the server as the draft. */
class WorkoutEditViewModelImpl(private val api: WorkoutApi) : ViewModel(), WorkoutEditViewModel {
    /**
     * Replaced as a whole on each save, so Compose readers recompose with the new copy.
     */
    var draft by mutableStateOf(WorkoutDraft())
        private set
    var isCreated by mutableStateOf(false)
        private set

    override fun changeName(name: String) {
        // The task reads draft when the coroutine runs, not when it is launched, so two quick
        // edits each copy whatever draft holds at that moment.
        viewModelScope.launch(block = ChangeNameTask(this, name, null))
    }

    override fun changeIsFavorite(isFavorite: Boolean) {
        viewModelScope.launch(block = ChangeFavoriteTask(this, isFavorite, null))
    }

    fun changeImage(source: ImagePickerSource, uri: Uri) {
        viewModelScope.launch(block = ChangeImageTask(this, uri, null))
    }

    suspend fun save(changed: WorkoutDraft) {
        draft = changed
        // Any exception from the request is caught here, so draft keeps the edit even when the
        // server did not save it.
        runCatching { api.saveDraft(changed) }
    }

    /** Sends the form that the screen submits. */
    fun create(form: Any) {
        // A thrown exception gives false, the same as an unsuccessful response.
        viewModelScope.launch { isCreated = runCatching { api.createWorkout(form).isSuccessful }.getOrDefault(false) }
    }
}

class ChangeNameTask(private val model: WorkoutEditViewModelImpl, private val name: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.save(model.draft.copy(name = name))
}

class ChangeFavoriteTask(private val model: WorkoutEditViewModelImpl, private val isFavorite: Boolean, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.save(model.draft.copy(isFavorite = isFavorite))
}

class ChangeImageTask(private val model: WorkoutEditViewModelImpl, private val uri: Uri, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.save(model.draft.copy(image = uri.toString()))
}
