/*
 * SeeWorkoutActivity places a WorkoutFragment in a container with a generated id, gives it the
 * intent extras as arguments, and finds it again by tag to deliver a scanner result.
 * WorkoutFragment creates a NotificationViewModel for the workout and a WorkoutEditViewModel for
 * the exercise being edited, and renders WorkoutScreen in a ComposeView. WorkoutScreen shows the
 * exercise list under a modal bottom sheet whose action handler depends on which menu state is
 * set. Over the list sits a column with the grouping, super serie, cancellation reasons and
 * exercise editor. Selecting an exercise in the view model opens the editor sheet, and closing the
 * sheet clears the selection.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.core.snap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.workout.components.Action
import app.workout.di.createViewModel
import app.workout.di.fragmentArgumentsLambda
import app.workout.edit.ConfirmSheetState
import app.workout.edit.ExerciseSheetState
import app.workout.edit.SuperSerieEditState
import app.workout.editor.WorkoutEditViewModel
import app.workout.ui.CancellationReasonAction
import app.workout.ui.ExerciseActionHandler
import app.workout.ui.SuperSerieActionHandler
import app.workout.ui.SuperSerieOptionsAction
import app.workout.ui.WorkoutEditCallback
import app.workout.ui.WorkoutExerciseContent
import app.workout.viewmodel.ExerciseOptions
import app.workout.viewmodel.NotificationViewModel
import app.workout.viewmodel.WorkoutListUiState
import com.zalnerix.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonWorkout
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.workout.utils.ElementsToSheetModalOptions
import org.koin.core.parameter.parametersOf
import scanner.ScanResult
import workout.model.IdleState
import workout.model.WorkoutAction
import workout.model.WorkoutState

/** A workout ("workoutId", "destination" extras), shown by [WorkoutFragment] with the extras as its arguments. */
class SeeWorkoutActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // generateViewId gives the container an id that is unique in the view hierarchy, which the
        // fragment manager needs.
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // intent.extras is null when the activity is started without extras, and the empty Bundle
        // keeps the fragment's arguments non-null. TAG is how onActivityResult finds the fragment
        // again.
        supportFragmentManager.replace(container.id, WorkoutFragment().apply { arguments = intent.extras ?: Bundle() }, TAG)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The scanned text is read from "SCAN_RESULT", and a null data intent gives a ScanResult
        // of null. The cast expects the fragment under TAG to be a WorkoutFragment.
        if (requestCode == SCAN && resultCode == Activity.RESULT_OK) {
            (supportFragmentManager.findFragmentByTag(TAG) as WorkoutFragment).scanned(ScanResult(data?.getStringExtra("SCAN_RESULT")))
        }
    }

    companion object {
        const val TAG = "workout"
        const val SCAN = 1
    }
}

/** The workout of its arguments and the editor of its exercises, made by Koin for this fragment. */
class WorkoutFragment : Fragment() {
    lateinit var viewModel: NotificationViewModel
    lateinit var editor: WorkoutEditViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are built in onCreate, before onCreateView needs them, from the
        // fragment's arguments through fragmentArgumentsLambda.
        viewModel = createViewModel({ fragmentArgumentsLambda(this, 0) }, { parametersOf(fragmentArgumentsLambda(this, 1)) }, rootScope(), 4) as NotificationViewModel
        editor = createViewModel({ fragmentArgumentsLambda(this, 2) }, { parametersOf() }, rootScope(), 12) as WorkoutEditViewModel
    }

    /** Scans a code with the scanner app; the result comes back through the activity. */
    private val scanLauncher = object : ActivityResultLauncher<Unit>() {
        // Started from the activity rather than the fragment, so the result arrives in
        // SeeWorkoutActivity.onActivityResult under SCAN, which then calls scanned.
        override fun launch(input: Unit) = requireActivity().startActivityForResult(Intent("com.google.zxing.client.android.SCAN"), SeeWorkoutActivity.SCAN)
    }

    /**
     * Hands the scan result to the editor through WorkoutEditCallback with code 2.
     */
    fun scanned(result: ScanResult) = WorkoutEditCallback(editor, 2).invoke(result)

    /**
     * Each new view gets a fresh ComposeView, while the view models stay with the fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { WorkoutScreen(viewModel, editor, scanLauncher) } }
}

/**
 * The workout list with its options sheet; the exercise sheet over it when an exercise is
 * opened, and the cancellation's reasons when it is asked for.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun WorkoutScreen(viewModel: NotificationViewModel, editor: WorkoutEditViewModel, scanLauncher: ActivityResultLauncher<Unit>) {
    // While workout is null, the function returns right after the loading text, so the sheet and
    // the states below are created only once the workout exists.
    val workout = viewModel.workout ?: return Text(stringResource(R.string.workout_loading))
    val scope = rememberCoroutineScope()
    // snap() makes the sheet show and hide without animation.
    val sheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, snap())
    // menuState holds the item whose actions the sheet lists. A SuperSerieState here selects the
    // super serie handler.
    val menuState = remember { mutableStateOf<WorkoutState?>(null) }
    // When set, this takes precedence over menuState and selects the super serie options handler.
    val optionMenu = remember { mutableStateOf<ElementsToSheetModalOptions?>(null) }
    val groupState = remember { mutableStateOf<WorkoutState?>(null) }
    val superSerieEdit = remember { mutableStateOf<SuperSerieEditState?>(null) }
    // Holds the open flag, the exercise and the editable flag. It is typed Any? so shared
    // callbacks can write it.
    val exerciseSheet = remember { mutableStateOf<Any?>(ExerciseSheetState(false, null, false)) }
    val confirmSheet = remember { mutableStateOf<Any?>(ConfirmSheetState(false)) }
    val pickedSeries = remember { mutableStateOf<Any?>(null) }
    val cancelState = remember { mutableStateOf<Any?>(null) }
    val reasonState = remember { mutableStateOf<Any?>(null) }
    val options = remember { mutableStateOf(ExerciseOptions(0)) }
    // derivedStateOf recomputes the list state only when the snapshot state read inside it
    // changes, and reuses it otherwise.
    val listUi = remember { derivedStateOf { WorkoutListUiState(viewModel.items) } }
    // A default-constructed settings object, made again on each recomposition and passed to both
    // contents.
    val settings = RegionalConfigurationDataSettings()
    val isOpen = (exerciseSheet.value as ExerciseSheetState).isOpen
    // Points the editor at the exercise and refreshes it before opening, so the sheet shows that
    // exercise. It is editable only when the workout is not read-only. The argument must be a
    // WorkoutExerciseItem.
    val openSheet = { exercise: Any? ->
        editor.currentExercise = exercise as WorkoutExerciseItem
        editor.refreshState()
        exerciseSheet.value = ExerciseSheetState(true, exercise, !viewModel.isReadOnly)
    }
    // Keyed on the selection, so the sheet opens each time the selection changes to a non-null
    // exercise.
    LaunchedEffect(viewModel.selectedExercise) { viewModel.selectedExercise?.let(openSheet) }
    // Clears the selection whenever the sheet is closed, so selecting the same exercise again
    // changes the key above and reopens the sheet. It also runs on first composition, while the
    // sheet is closed.
    LaunchedEffect(isOpen) { if (!isOpen) viewModel.selectExercise(null, null) }
    // Hiding the sheet resets both menu states, so the next opening picks its handler from fresh
    // state.
    LaunchedEffect(sheet.isVisible) {
        if (!sheet.isVisible) {
            menuState.value = null
            optionMenu.value = null
        }
    }
    ModalBottomSheetLayout(sheetState = sheet, sheetContent = {
        Column(Modifier.padding(16.dp)) {
            // Handlers are chosen in this order: an option menu first, then a super serie state,
            // and exercise actions otherwise.
            val handler: (WorkoutAction) -> Unit = when {
                // This handler sets the super serie order from the exercise, and its two open
                // callbacks open the exercise sheet.
                optionMenu.value != null -> SuperSerieOptionsAction(
                    scope, { exercise, _, _ -> viewModel.setSuperSerieOrder(exercise.order) }, { _, exercise -> openSheet(exercise) }, viewModel, sheet,
                    optionMenu, listUi, groupState as MutableState<Any?>, { exercise, _ -> openSheet(exercise) }, 0,
                )
                // The edit callback copies order, name, series count and rest time into a
                // SuperSerieEditState, whose name and series show in the overlay below.
                menuState.value is workout.model.SuperSerieState -> SuperSerieActionHandler(
                    scope, { superSerie, _ -> superSerieEdit.value = SuperSerieEditState(true, superSerie.order, superSerie.name, superSerie.numberOfSeries, superSerie.restTime) },
                    { superSerieEdit.value = null }, viewModel, sheet, menuState, superSerieEdit, groupState, 0,
                )
                else -> ExerciseActionHandler(
                    scope, { exercise, _, option -> viewModel.selectExercise(exercise, option) }, viewModel,
                    { exerciseSheet.value = ExerciseSheetState(false, null, false) }, sheet, menuState, options, groupState,
                    { _, exercise -> openSheet(exercise) }, 0,
                )
            }
            // Every WorkoutAction is listed whichever handler is active, and the handler decides
            // what each one does.
            WorkoutAction.values().forEach { action -> Action(action.name) { handler(action) } }
        }
    }) {
        Box {
            // The label is empty while there is no cancel reason.
            val label = viewModel.cancelReason?.let { stringResource(R.string.workout_cancelled, it.name) } ?: ""
            // The list's cancel callback sets cancelState to IdleState.INSTANCE, and the reasons
            // column below appears only while cancelState holds a WorkoutState.
            WorkoutExerciseContent(
                workout, false, viewModel.cancelReason != null, false, 0L, 0L, { cancelState.value = IdleState.INSTANCE }, scope,
                menuState as MutableState<Any?>, sheet, false, { viewModel.refresh {} }, label, viewModel.isReadOnly,
                { viewModel.selectExercise(it as WorkoutExerciseItem, null) }, settings, optionMenu as MutableState<Any?>, {},
            ).invoke(currentComposer, 0)
            // The white background keeps the overlay readable over the list.
            Column(Modifier.background(Color.White)) {
                groupState.value?.let { Text(stringResource(R.string.workout_grouping, it.javaClass.simpleName)) }
                superSerieEdit.value?.let { Text(stringResource(R.string.workout_super_serie, it.name, it.numberOfSeries)) }
                if (cancelState.value is WorkoutState) {
                    // Reasons get codes from 1 upwards in enum order, so the first reason gets 1.
                    // Close uses 5.
                    CancellationReasonWorkout.values().forEachIndexed { index, reason ->
                        Action(reason.name, CancellationReasonAction(cancelState, viewModel, reasonState, index + 1))
                    }
                    Action(stringResource(R.string.close), CancellationReasonAction(cancelState, viewModel, reasonState, 5))
                }
                // The exercise editor, fed scan results through the same editor callback and using
                // the scan launcher.
                WorkoutExerciseContent(
                    WorkoutEditCallback(editor, 2), false, false, 0L, settings, false, false, exerciseSheet, confirmSheet, {}, scanLauncher,
                    viewModel.isReadOnly, pickedSeries, scope, exerciseSheet, sheet,
                    { _, edited ->
                        (edited as WorkoutExerciseItem?)?.let(viewModel::updateExercise)
                        // Closes the sheet even when the edited value is null, so both save and
                        // cancel close it.
                        exerciseSheet.value = ExerciseSheetState(false, null, false)
                    },
                    0L,
                ).invoke(currentComposer, 0)
            }
        }
    }
}
