/*
 * Draws the workout item card inside the exercise sheet. It picks a title and a description string
 * and decides whether confirming is allowed. It then wires confirm and toggle callbacks that share
 * the view model, scope, sheet state and navigator held by this object. When the composer reports
 * that nothing changed, the body is skipped.
 */
package app.workout.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.workout.actions.SheetConfirmAction
import app.workout.cards.WorkoutItemCard
import app.workout.toggle.ToggleCallback
import kotlinx.coroutines.CoroutineScope
import ui.workout.ComposerResources

internal class WorkoutCardContent(
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
    private val isInProgress: Boolean,
    private val startTime: Long,
    private val endTime: Long,
    private val viewModel: WorkoutEditCallback,
    private val scope: CoroutineScope,
    private val selectedState: State<*>,
    private val errorState: MutableState<Any?>,
    private val navigator: ModalBottomSheetState,
    private val onClick: (Any?) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // 0xb keeps the bits worth 1, 2 and 8; skipping is allowed only when the 2 bit alone is
        // set.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val title = ComposerResources.stringResource(2131953229, composer)
            // The description depends only on isEnabled; each branch reads its string inside its
            // own keyed group.
            val localDescription = if (!isEnabled) {
                ScreenHelpers.stringResourceInGroup(composer, 725416182, 2131951790, composer, false)
            } else {
                ScreenHelpers.stringResourceInGroup(composer, 725418674, 2131951691, composer, false)
            }
            val modifier = Modifier.fillMaxWidth(1.0f)
            // Confirming is blocked only when the card is both enabled and selected. For example,
            // true and true gives false, and any other pair gives true.
            val canConfirm = !isEnabled || !isSelected
            val onConfirm = SheetConfirmAction(viewModel, scope, selectedState, errorState, navigator, 5)
            val onToggle = ToggleCallback(isEnabled, viewModel, onClick, 6)
            WorkoutItemCard(
                modifier,
                title,
                isInProgress,
                null,
                onConfirm,
                localDescription,
                null,
                isInProgress,
                startTime,
                endTime,
                onToggle,
                canConfirm,
                composer,
                6,
                0,
                72
            )
        }
    }
}
