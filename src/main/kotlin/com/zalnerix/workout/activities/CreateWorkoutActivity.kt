/*
 * Builds a workout-creation form and the exercise bank inside one Compose NavHost whose start is
 * the form route. createViewModel supplies two view models from the root scope. One is the editor
 * that holds the draft. The other is the exercise list, whose state the bank, selector and details
 * screens share. The form sends name and favourite changes to ProgramFieldUpdater, keeps distance,
 * unit and series in local Compose state, and hands name, series and unit to the editor's create.
 * An image is picked through a GET_CONTENT intent, and onActivityResult passes the result to the
 * editor.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.workout.components.Action
import app.workout.di.createViewModel
import app.workout.edit.ImageSelectionReceiver
import app.workout.edit.ProgramFieldUpdater
import app.workout.edit.ResetAndSelectType
import app.workout.edit.SubmitFormAction
import app.workout.edit.WorkoutEditCallback
import app.workout.navigation.ExerciseDestinations
import app.workout.navigation.ExerciseDetailsComposable
import app.workout.navigation.WorkoutNavGraphBuilder
import com.zalnerix.R
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.program.SportDistanceType
import common.ExerciseSelector
import common.composableDestination
import exercises.ExercisesViewModel
import media.ImagePickerSource
import org.koin.core.parameter.parametersOf
import program.ProgramUiState
import screens.WorkoutEditComposables
import units.DistanceUnits
import viewmodel.WorkoutEditViewModelImpl

/** Creating a workout: its form, and the exercise bank to pick its exercises from. */
class CreateWorkoutActivity : ComponentActivity() {
    lateinit var navController: NavHostController
    lateinit var viewModel: WorkoutEditViewModelImpl
    lateinit var exercises: ExercisesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // createViewModel returns an untyped value, and these casts fail here at once if it builds
        // a different type.
        viewModel = createViewModel({ this }, { parametersOf() }, rootScope(), 13) as WorkoutEditViewModelImpl
        exercises = createViewModel({ this }, { parametersOf() }, rootScope(), 7) as ExercisesViewModel
        navController = workoutNavController()
        // The selector wraps exercises.state, the same state the bank routes below are built on.
        val selector = ExerciseSelector(exercises.state)
        // Sets the body area on the shared state (a null area sets it to null), then pops back to
        // the bank. inclusive=false keeps the bank itself on the stack.
        val showBodyArea: (Any?) -> Unit = { area ->
            exercises.state.bodyArea = area as String?
            navController.popBackStack(ExerciseDestinations.bank.route, false)
        }
        setContent {
            // Transitions are None, so moving between the form and the bank is instant.
            NavHost(navController, FORM, enterTransition = { EnterTransition.None }, exitTransition = { ExitTransition.None }) {
                // The bank is pushed above the form, so popping from it returns to the form.
                composable(FORM) { CreateWorkoutForm(viewModel) { navController.navigate(ExerciseDestinations.bank.route) } }
                // Builds the bank's routes on the shared state. A tap toggles the item in the
                // exercises view model, another callback opens the item's details, the selector
                // callback opens the selector, and the reload callback calls exercises.load(). The
                // empty callbacks do nothing on this screen.
                WorkoutNavGraphBuilder(
                    exercises.state, true, true, false, {}, { _, _ -> }, { _, _, _ -> }, { exercises.toggle(it as ExerciseBankItem) },
                    { navController.navigate(ExerciseDestinations.detailsRoute(it as ExerciseBankItem)) },
                    { navController.navigate(ExerciseDestinations.selector.route) }, { _, _ -> }, { exercises.load() }, {},
                    { navController.popBackStack() },
                )
                // Closing the selector pops everything above the form and leaves the form on top.
                composableDestination(this, ExerciseDestinations.selector, composableLambdaInstance(-1593716372, true, ExerciseDetailsComposable({ navController.popBackStack(FORM, false) }, selector, showBodyArea, navController)))
                // On the details screen, the last callback finishes the whole activity.
                composableDestination(this, ExerciseDestinations.details, composableLambdaInstance(1155043385, true, ExerciseDetailsComposable(navController, selector, showBodyArea) { finish() }))
            }
        }
    }

    /**
     * The chosen image comes back in onActivityResult under the request code PICK_IMAGE.
     */
    fun pickImage() = startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Only a successful pick that carries a uri is passed on. Cancelled picks and results of
        // other requests are ignored.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && uri != null) {
            // The receiver is bound to the view model's changeImage(ImagePickerSource, Uri) by
            // name and signature, and it receives GALLERY and the picked uri.
            ImageSelectionReceiver(2, viewModel, WorkoutEditViewModelImpl::class.java, "changeImage", "changeImage(Lmedia/ImagePickerSource;Landroid/net/Uri;)V", 0)
                .invoke(ImagePickerSource.GALLERY, uri)
        }
    }

    /** The form: name, favourite and image (saved as they change), distance, series, and creation. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun CreateWorkoutForm(viewModel: WorkoutEditViewModelImpl, onExercises: () -> Unit) = Column(Modifier.verticalScroll(rememberScrollState())) {
        // Name and series are typed Any? so that the shared callbacks and SubmitFormAction, which
        // take MutableState<Any?>, can write them. Series starts at "1".
        val name = remember { mutableStateOf<Any?>("") }
        val series = remember { mutableStateOf<Any?>("1") }
        // Holds the enum constant's name rather than the constant itself, starting at METERS.
        val unitName = remember { mutableStateOf(SportDistanceType.METERS.name) }
        val expanded = remember { mutableStateOf(false) }
        // Holds both the distance text as typed and the distance computed from it.
        val distance = remember { mutableStateOf<Any?>(ProgramUiState()) }
        val dialog = remember { mutableStateOf<Any?>(false) }
        // The favourite and image labels below are read from this draft.
        val draft = viewModel.draft
        TextField(name.value as String, {
            // Updates local state first, so the field shows the typed text, and then passes the
            // text to the view model.
            WorkoutEditCallback(name, 4).invoke(it)
            ProgramFieldUpdater(0, viewModel).invoke(it)
        }, label = { Text(stringResource(R.string.workout_name)) })
        // Sends the opposite of the current favourite flag, so each tap toggles it.
        Action((if (draft.isFavorite) "★ " else "☆ ") + stringResource(R.string.workout_favorite)) { ProgramFieldUpdater(1, viewModel).invoke(!draft.isFavorite) }
        // Shows the stored image value once one is set, and the placeholder string otherwise.
        Action(draft.image ?: stringResource(R.string.workout_image)) { pickImage() }
        val ui = distance.value as ProgramUiState
        // Worked example: the text "2.5" with a unit factor of 1000 stores 2500.0. A text that is
        // not a number stores 0.0, while the text itself is kept as typed.
        TextField(ui.shownDistance, {
            distance.value = ui.copy(shownDistance = it, distance = (it.toDoubleOrNull() ?: 0.0) * DistanceUnits.unitOf(ui.distanceType))
        }, label = { Text(stringResource(R.string.workout_distance)) })
        // Tapping the unit label sets expanded, which lists every SportDistanceType below it.
        Action(unitName.value) { expanded.value = true }
        if (expanded.value) {
            // Each option is shown in lower case, while the name passed to ResetAndSelectType
            // keeps the enum's own case. It also receives its index, the distance callback,
            // unitName and expanded.
            SportDistanceType.values().forEachIndexed { index, type ->
                Action(type.name.lowercase(), ResetAndSelectType(type.name, WorkoutEditCallback(distance, 0), index, unitName, expanded))
            }
        }
        // Opening the series dialog goes through WorkoutEditCallback with code 17.
        Action(stringResource(R.string.workout_series, series.value as String)) { WorkoutEditCallback(dialog, 17).invoke(true) }
        if (dialog.value == true) {
            // Used both as the dialog's dismiss action and as its last callback.
            val close = { WorkoutEditCallback(dialog, 18).invoke(false) }
            // (series.value as String).toInt() throws if the text is not a whole number. The reset
            // callback writes "0", which still parses.
            WorkoutEditComposables.WorkoutDialogContent(
                close, (series.value as String).toInt(), 10, stringResource(R.string.workout_series, series.value as String), false,
                0xFF81C784, 0xFFE0E0E0, WorkoutEditCallback(series, 8), {}, { series.value = "0" }, close, currentComposer, 0, 0, 0,
            )
        }
        // unitName is a MutableState<String> passed as MutableState<Any?>. The cast is unchecked
        // and succeeds because type arguments are erased at runtime.
        Action(stringResource(R.string.workout_create), SubmitFormAction(viewModel::create, name, series, unitName as MutableState<Any?>, 1))
        Action(stringResource(R.string.workout_exercises), onExercises)
        // The confirmation text shows once the view model's isCreated is true.
        if (viewModel.isCreated) Text(stringResource(R.string.workout_created))
    }

    companion object {
        const val FORM = "form"
        /**
         * Request code matched in onActivityResult.
         */
        const val PICK_IMAGE = 1
    }
}
