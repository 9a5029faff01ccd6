/*
 * A bound one-argument reference whose mode fixes both the reported method name and signature and
 * how the argument is read.
 */
package app.workout.edit

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import viewmodel.ChangeFavoriteTask
import viewmodel.ChangeNameTask
import viewmodel.WorkoutEditViewModel
import viewmodel.WorkoutEditViewModelImpl

/**
 * Traduce cada cambio de campo del formulario (nombre, favorito) en una tarea lanzada en el
 * scope del modelo [WorkoutEditViewModelImpl].
 */
class ProgramFieldUpdater(
    private val mode: Int,
    viewModel: WorkoutEditViewModel
) : FunctionReferenceImpl(
    1,
    viewModel,
    WorkoutEditViewModel::class.java,
    if (mode != 1) "changeName" else "changeIsFavorite",
    if (mode != 1) "changeName(Ljava/lang/String;)V" else "changeIsFavorite(Z)V",
    0
), (Any?) -> Any? {
    /**
     * Mode 1 expects a Boolean and any other mode a String, and an argument of the wrong type
     * fails the cast; the declared owner is the interface, but the receiver is cast to the
     * implementation.
     */
    override fun invoke(p0: Any?) {
        when {
            mode != 1 -> {
                val name = p0 as String
                val model = receiver as WorkoutEditViewModelImpl
                model.viewModelScope.launch(block = ChangeNameTask(model, name, null))
            }
            else -> {
                val isFavorite = p0 as Boolean
                val model = receiver as WorkoutEditViewModelImpl
                // Example: mode 1 with true launches ChangeFavoriteTask(model, true, null) in
                // viewModelScope, so it is cancelled when the model is cleared.
                model.viewModelScope.launch(block = ChangeFavoriteTask(model, isFavorite, null))
            }
        }
    }
}
