package app.workout.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.workout.components.Action
import app.workout.components.compose
import app.workout.viewmodel.NotificationViewModel
import com.zalnerix.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import kotlinx.coroutines.CoroutineScope

/** Forwards a field's new value to the edited exercise, as field mode of [WorkoutEditCallback]. */
internal class EditCallbackAction(private val editCallback: WorkoutEditCallback, private val mode: Int) : (Any?) -> Unit {
    /**
     * A new WorkoutEditCallback is built on every call, with this mode and over the same view
     * model.
     */
    override fun invoke(value: Any?) = WorkoutEditCallback(editCallback.viewModel, mode).invoke(value)
}

/** Hands callback the exercise being edited. */
internal class EditItemAction(private val callback: (Any?) -> Unit, private val editCallback: WorkoutEditCallback, private val mode: Int) :
    () -> Unit {
    /**
     * currentExercise is read when the action runs, so the latest exercise is handed on.
     */
    override fun invoke() = callback(editCallback.currentExercise)
}

/** Switches the edited exercise's flag, unless the sheet is read-only. */
internal class EditToggleAction(private val editCallback: WorkoutEditCallback, private val isReadOnly: Boolean, private val mode: Int) :
    () -> Unit {
    override fun invoke() {
        // The new flag is the opposite of the current one. A null value or a null flag counts as
        // off, so the first switch turns it on.
        if (!isReadOnly) BooleanActionCallback(editCallback.viewModel, editCallback.viewModel.value?.flag != true, mode).invoke()
    }
}

/** After a refresh, clears the choice that state holds (mode 3) or shows the list's selection again. */
internal class RefreshCallback(private val viewModel: NotificationViewModel, private val state: MutableState<Any?>, private val mode: Int) :
    () -> Unit {
    override fun invoke() {
        // Any mode other than 3 puts back the view model's items, which may themselves be null.
        state.value = if (mode == 3) null else viewModel.items
    }
}

object SeriesItemDefaults {
    /** A series card's trailing action: none. */
    val action: @Composable () -> Unit = {}
}

/** The workout list's header: the workout's name, and its cancellation until it is done. */
@Suppress("UNUSED_PARAMETER")
internal class WorkoutHeaderContent(
    private val data: WorkoutUiData,
    private val isExpanded: Boolean,
    private val isCompleted: Boolean,
    private val isHighlighted: Boolean,
    private val durationMillis: Long,
    private val timestampMillis: Long,
    private val onCancel: () -> Unit,
    private val scope: CoroutineScope,
    private val menuState: MutableState<Any?>,
    private val sheet: ModalBottomSheetState,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        Row {
            Text(data.name)
            // Once the workout is completed the cancel action is not shown, so the header offers
            // no way to cancel a finished workout.
            if (!isCompleted) Action(stringResource(R.string.workout_cancel), onCancel)
        }
    }
}
