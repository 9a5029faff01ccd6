package app.workout.edit

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.program.SportDistanceType
import kotlin.jvm.internal.Lambda

/**
 * Guarda el nombre elegido, pone a false el estado de expansión y notifica al callback con el
 * [SportDistanceType] resuelto por índice.
 */
class ResetAndSelectType(
    private val name: String,
    private val callback: (SportDistanceType) -> Unit,
    private val typeIndex: Int,
    private val nameState: MutableState<String>,
    private val expandedState: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    /**
     * The name and the collapsed state are written before the callback runs, so the callback
     * already sees them updated.
     */
    override fun invoke() {
        nameState.value = name
        expandedState.value = false

        // typeIndex must be within the enum's range, or this throws
        // ArrayIndexOutOfBoundsException.
        val sportDistanceType = SportDistanceType.values()[typeIndex]
        callback.invoke(sportDistanceType)
    }
}
