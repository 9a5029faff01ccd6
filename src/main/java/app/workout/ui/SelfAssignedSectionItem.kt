/*
 * Renders one section of a self-assigned list inside a lazy list. Branch 0 shows the workouts
 * under the workouts label, and any other branch shows the programs under the programs label. Both
 * paths give NotificationHolder.SelfAssignedSection a click handler built from onItemClick.
 */
package app.workout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.zalnerix.workout.R
import app.workout.navigation.NotificationHolder
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListData

/**
 * Lazy list item content for the workouts (branch 0) or programs section of a
 * self-assigned list. Item clicks reach [onItemClick] through
 * [SelfAssignedFavoriteClick].
 */
internal class SelfAssignedSectionItem(
    private val title: String,
    private val data: SelfAssignedListData,
    private val onItemClick: (
        id: Int,
        isFavorite: Boolean,
        finished: Boolean?,
    ) -> Unit,
    private val branch: Int,
) {

    /**
     * The LazyItemScope parameter is not used by the rendered content.
     */
    @Composable
    private fun renderSection(scope: LazyItemScope) {
        when (branch) {
            0 -> {
                val label = stringResource(R.string.label_workouts)
                NotificationHolder.SelfAssignedSection(
                    label = label,
                    title = title,
                    items = data.workouts,
                    onItemClick = remember(onItemClick) {
                        // Because remember is keyed on onItemClick, the same handler is kept
                        // across recompositions and a new one is built only when onItemClick
                        // changes.
                        SelfAssignedFavoriteClick(onItemClick, 0)
                    },
                )
            }
            else -> {
                val label = stringResource(R.string.label_programs)
                NotificationHolder.SelfAssignedSection(
                    label = label,
                    title = title,
                    items = data.programs,
                    onItemClick = remember(onItemClick) {
                        // Branch 1 makes the handler cast items to SelfAssignedProgram, which
                        // matches the data.programs list shown here.
                        SelfAssignedFavoriteClick(onItemClick, 1)
                    },
                )
            }
        }
    }

    @Composable
    operator fun invoke(p1: LazyItemScope) = renderSection(p1)
}
