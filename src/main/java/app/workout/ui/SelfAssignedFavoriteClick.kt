/*
 * Casts a clicked list item to the type its branch expects and forwards the item's id and
 * favourite flag, with false as the third argument.
 */
package app.workout.ui

import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListItem
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedProgram
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkout

/**
 * Click handler for a self-assigned workout (branch 0) or program that passes
 * the item's id and favourite state to [onFavoriteToggle].
 */
internal class SelfAssignedFavoriteClick(
    private val onFavoriteToggle: (id: Int, isFavorite: Boolean, finished: Boolean?) -> Unit,
    private val branch: Int,
) : Function1<SelfAssignedListItem, Unit> {

    private fun toggleFavorite(item: SelfAssignedListItem) {
        when (branch) {
            0 -> {
                // Throws if branch 0 receives anything other than a SelfAssignedWorkout. Any other
                // branch requires a SelfAssignedProgram.
                item as SelfAssignedWorkout
                onFavoriteToggle(item.id, item.isFavorite, false)
            }
            else -> {
                item as SelfAssignedProgram
                onFavoriteToggle(item.id, item.isFavorite, false)
            }
        }
    }

    override fun invoke(p1: SelfAssignedListItem) = toggleFavorite(p1)
}
