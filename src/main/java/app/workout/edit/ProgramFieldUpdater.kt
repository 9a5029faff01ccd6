package app.workout.edit

import kotlin.jvm.internal.FunctionReferenceImpl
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
), (Any?) -> Unit {
    /**
     * Mode 1 handles the favorite flag and every other mode handles the name, matching the
     * reference name chosen in the constructor.
     */
    override fun invoke(p0: Any?) {
        when (mode) {
            0 -> {
                val name = p0 as String
                // The receiver must be the implementation class, not just the interface, or the
                // cast throws.
                val model = receiver as WorkoutEditViewModelImpl
                // The change runs as a task launched in the model's scope, so this call returns
                // before the name is saved.
                Mf.I_2.a1(androidx.lifecycle.V_2.f(model), null, null, ChangeNameTask(model, name, null), 3)
            }
            else -> {
                val isFavorite = p0 as Boolean
                val model = receiver as WorkoutEditViewModelImpl
                Mf.I_2.a1(androidx.lifecycle.V_2.f(model), null, null, ChangeFavoriteTask(model, isFavorite, null), 3)
            }
        }
    }
}
