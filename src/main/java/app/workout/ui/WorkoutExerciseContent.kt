/*
 * Supplies the composable body for two screens, chosen by mode. In mode 0, built from a
 * WorkoutEditCallback, it shows an ExerciseSheet. That sheet is fed from the exercise and confirm
 * sheet states, its navigation, launch, toggle, close and result callbacks are all bound to that
 * callback, and a WorkoutCardContent serves as its card. In mode 1, built from WorkoutUiData, it
 * lays out a WorkoutScaffold with a WorkoutHeaderContent header and a WorkoutBodyContent body.
 * Both constructors fill the same loosely typed fields, so each branch casts them back to the
 * types its constructor stored.
 */
package app.workout.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import app.common.actions.LauncherAction
import app.ui.callbacks.CallbackAdapter
import app.workout.common.StateSetterAction
import app.workout.components.ExerciseSheet
import app.workout.components.WorkoutScaffold
import app.workout.edit.ConfirmSheetState
import app.workout.edit.ExerciseSheetState
import app.workout.list.WorkoutBodyContent
import app.workout.sheet.SheetCloseAction
import androidx.activity.result.ActivityResultLauncher
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import kotlinx.coroutines.CoroutineScope

/**
 * subject, firstHandler, secondHandler, extra and resultCallback hold different types per mode. In
 * mode 0 they are the edit callback, the exercise state, the confirm state, the launcher and a
 * two-argument result callback. In mode 1 they are the UI data, the select handler, the secondary
 * handler, the label and a one-argument result callback.
 */
internal class WorkoutExerciseContent private constructor(
    private val mode: Int,
    private val subject: Any?,
    private val isExpanded: Boolean,
    private val isCompleted: Boolean,
    private val isHighlighted: Boolean,
    private val durationMillis: Long,
    private val timestampMillis: Long,
    private val settings: RegionalConfigurationDataSettings,
    private val isDragEnabled: Boolean,
    private val isReadOnly: Boolean,
    private val firstHandler: Any?,
    private val secondHandler: Any?,
    private val extra: Any?,
    private val callback: (Any?) -> Unit,
    private val itemState: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val rootState: MutableState<Any?>,
    private val navigator: ModalBottomSheetState,
    private val resultCallback: Function<*>
) : (Composer, Int) -> Unit {

    /**
     * Builds mode 0. The parameter order differs from the field order; for example,
     * timestampMillis comes last here but seventh among the fields.
     */
    constructor(
        editCallback: WorkoutEditCallback,
        isExpanded: Boolean,
        isCompleted: Boolean,
        durationMillis: Long,
        settings: RegionalConfigurationDataSettings,
        isHighlighted: Boolean,
        isDragEnabled: Boolean,
        exerciseState: MutableState<*>,
        confirmState: MutableState<*>,
        callback: (Any?) -> Unit,
        launcher: ActivityResultLauncher<Unit>,
        isReadOnly: Boolean,
        itemState: MutableState<Any?>,
        scope: CoroutineScope,
        rootState: MutableState<Any?>,
        navigator: ModalBottomSheetState,
        onResult: (Any?, Any?) -> Unit,
        timestampMillis: Long
    ) : this(
        0, editCallback, isExpanded, isCompleted, isHighlighted, durationMillis, timestampMillis, settings,
        isDragEnabled, isReadOnly, exerciseState, confirmState, launcher, callback, itemState, scope, rootState,
        navigator, onResult
    )

    /**
     * Builds mode 1. onSelect, onSecondary and label are stored in firstHandler, secondHandler and
     * extra.
     */
    constructor(
        data: WorkoutUiData,
        isExpanded: Boolean,
        isCompleted: Boolean,
        isHighlighted: Boolean,
        durationMillis: Long,
        timestampMillis: Long,
        onSelect: () -> Unit,
        scope: CoroutineScope,
        itemState: MutableState<Any?>,
        navigator: ModalBottomSheetState,
        isDragEnabled: Boolean,
        onSecondary: () -> Unit,
        label: String,
        isReadOnly: Boolean,
        callback: (Any?) -> Unit,
        settings: RegionalConfigurationDataSettings,
        rootState: MutableState<Any?>,
        onResult: (Any?) -> Unit
    ) : this(
        1, data, isExpanded, isCompleted, isHighlighted, durationMillis, timestampMillis, settings,
        isDragEnabled, isReadOnly, onSelect, onSecondary, label, callback, itemState, scope, rootState,
        navigator, onResult
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // When only the bit worth 2 is set among those worth 1, 2 and 8 and the composer
                // is skipping, the sheet is left as last drawn.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val exerciseState = firstHandler as State<*>
                // The sheet counts as open when either the exercise sheet or the confirm sheet is
                // open.
                val isOpen = (exerciseState.value as ExerciseSheetState).isOpen ||
                    ((secondHandler as State<*>).value as ConfirmSheetState).isOpen
                val selectedExercise = (exerciseState.value as ExerciseSheetState).exercise
                // When the sheet state holds no exercise, the edit callback's current exercise is
                // shown instead.
                val exerciseItem = selectedExercise ?: (subject as WorkoutEditCallback).currentExercise
                val isEditable = (exerciseState.value as ExerciseSheetState).isEditable
                val editCallback = subject as WorkoutEditCallback
                // Both actions wrap the same edit callback and differ only by their mode, 0 or 1.
                val onPrevious = EditCallbackAction(editCallback, 0)
                val onNext = EditCallbackAction(editCallback, 1)
                val onItemAction = EditItemAction(callback, editCallback, 0)
                val onLaunch = LauncherAction(extra as ActivityResultLauncher<Unit>, 2)
                val onToggle = EditToggleAction(editCallback, isReadOnly, 0)
                // The setter is created once for this group and reused on later recompositions. It
                // therefore keeps the same identity and stays bound to the itemState seen at the
                // first composition.
                composer.startReplaceableGroup(433134667)
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = StateSetterAction(itemState, 15)
                    composer.updateRememberedValue(remembered)
                }
                val onStateChange = remembered as (Any?) -> Unit
                composer.endReplaceableGroup()
                val onClose = SheetCloseAction(editCallback, scope, rootState, navigator, 26)
                // The two-argument result callback is adapted together with the edit callback, so
                // the sheet receives a single handler.
                val onResultAdapter = CallbackAdapter(resultCallback as (Any?, Any?) -> Unit, 26, editCallback)
                // WorkoutCardContent receives isReadOnly as its enabled flag and isHighlighted as
                // its selected flag. It also receives isExpanded as its in-progress flag and
                // durationMillis and timestampMillis as its start and end times. The fixed key
                // lets recompositions reuse the same lambda.
                val cardContent = composableLambda(
                    composer, 696470644, true,
                    WorkoutCardContent(
                        isReadOnly, isHighlighted, isExpanded, durationMillis, timestampMillis, editCallback,
                        scope, exerciseState, rootState, navigator, callback
                    )
                )
                val stabilityFlags = 0
                ExerciseSheet(
                    null, isExpanded, isCompleted, isOpen, durationMillis, settings, exerciseItem, isHighlighted,
                    isEditable, isDragEnabled, onPrevious, onNext, onItemAction, onLaunch, onToggle, onStateChange,
                    onClose, onResultAdapter, cardContent, composer, stabilityFlags, 100859904, 1
                )
            }

            else -> {
                // Any mode other than 0 takes this branch, and the constructors only ever set 0 or
                // 1.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // These casts rely on the mode 1 constructor: firstHandler and secondHandler hold
                // no-argument handlers, and extra holds a String label.
                val data = subject as WorkoutUiData
                val onSelect = firstHandler as () -> Unit
                val header = composableLambda(
                    composer, -1626723897, true,
                    WorkoutHeaderContent(
                        data, isExpanded, isCompleted, isHighlighted, durationMillis, timestampMillis, onSelect,
                        scope, itemState, navigator
                    )
                )
                val onSecondary = secondHandler as () -> Unit
                val label = extra as String
                val onResult = resultCallback as (Any?) -> Unit
                // Only header and body content are given.
                WorkoutScaffold(
                    header,
                    composableLambda(
                        composer, -201124417, true,
                        WorkoutBodyContent(
                            isDragEnabled, data, onSecondary, durationMillis, label, isExpanded, isCompleted,
                            isReadOnly, callback, settings, rootState, scope, itemState, navigator, onResult
                        )
                    ),
                    composer
                )
            }
        }
    }
}
