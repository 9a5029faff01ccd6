/*
 * Opens SeeWorkoutActivity for workout w1 against a WorkoutServer and drives its WorkoutFragment's
 * Compose screen. The tests cover how the fragment's view models come from Koin, the exercise
 * sheet and its editor, and the options menu that deletes, reorders and edits exercises and super
 * series. They also cover cancelling the workout and the view-only destination that sends nothing.
 * After an edit, saves are checked in the server's kept non-GET requests.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import androidx.fragment.app.Fragment
import app.workout.di.createViewModel
import app.workout.di.fragmentArgumentsLambda
import app.workout.viewmodel.NotificationViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import workouts.WorkoutSettingsViewModel

@RunWith(RobolectricTestRunner::class)
class SeeWorkoutActivityTest {
    private val server = WorkoutServer()

    @After
    fun stop() = server.server.shutdown()

    /**
     * Every test opens w1; the destination extra defaults to the assigned case and decides whether
     * options and saves exist.
     */
    private fun start(destination: String = "WORKOUT_ASSIGNED") = Robolectric.buildActivity(
        SeeWorkoutActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SeeWorkoutActivity::class.java).putExtra("workoutId", "w1").putExtra("destination", destination),
    ).setup().get()

    @Test
    fun theFragmentsViewModelsAreMadeByKoinFromItsArgumentsAndKept() {
        val fragment = start().supportFragmentManager.findFragmentByTag(SeeWorkoutActivity.TAG) as WorkoutFragment
        assertEquals("w1", fragment.viewModel.workoutId)
        // Asking Koin again with the fragment as owner and its arguments returns the instance the
        // fragment already holds, not a new one.
        assertSame(fragment.viewModel, createViewModel({ fragment }, { parametersOf(fragment.requireArguments()) }, rootScope(), 14))
        assertTrue(createViewModel({ fragment }, { parametersOf() }, rootScope(), 40) is WorkoutSettingsViewModel)
        // A plain Fragment has no arguments, so requireArguments throws IllegalStateException.
        assertTrue(runCatching { fragmentArgumentsLambda(Fragment(), 1) }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun anExerciseOpensItsSheetWithItsSeriesAndCard() {
        val view = start().composeView()
        view.tap("Squat")
        view.showing("string_2131953229")
        val texts = view.texts()
        assertTrue(texts.containsAll(listOf("10 reps · 60 kg", "series_singular 2", "8 reps · 70 kg", "string_2131951790", "Rest 60 s")))
        // The series list names only the series not shown, so the first one's label is absent.
        assertFalse("series_singular 1" in texts)
        view.tap("series_singular 2")
        view.showing("series_singular 1")
        // The first text with "reps" is now the second series' line.
        assertEquals("8 reps · 70 kg", view.texts().first { it.contains("reps") })
    }

    @Test
    fun theEditorsFieldsReachTheWorkoutWhenDone() {
        val view = start().composeView()
        view.tap("Squat")
        // Tapping the rest label raises it; the save below expects 75 seconds.
        view.tap("Rest 60 s")
        view.tap("Flag")
        view.tap("Done")
        waitFor { server.sent.any { it.startsWith("PUT /workouts/w1 ") } }
        // single() also proves the editor sent no other non-GET request.
        val saved = server.sent.single()
        assertTrue(saved, saved.contains(""""name":"Squat"""") && saved.contains(""""restTime":{"seconds":75}""") && saved.contains(""""flag":true"""))
    }

    @Test
    fun optionsDeleteAnExerciseAndUndoASuperSerie() {
        val view = start().composeView()
        view.tap("Options Squat")
        view.tap("DELETE")
        // Deleting Squat removes it from the list before the super series is deleted.
        waitFor { "Squat" !in view.texts() }
        view.tap("Options Core")
        view.tap("DELETE")
        waitFor { "Core" !in view.texts() }
        // Deleting super series Core keeps its exercises Plank and Crunch, in that order, as
        // standalone entries.
        assertEquals(listOf("Plank", "Crunch"), view.texts().filter { it == "Plank" || it == "Crunch" })
        // The last save holds an empty superSeries list.
        assertTrue(server.sent.last(), server.sent.last().contains(""""superSeries":[]"""))
    }

    @Test
    fun aSuperSerieMovesUpAndItsExercisesLeaveIt() {
        val view = start().composeView()
        view.tap("Options Core")
        view.tap("CHANGE_EXERCISE_ORDER")
        // The state lambda reports the texts if the order is not reached in time.
        waitFor({ view.texts() }) { view.texts().indexOf("Core") < view.texts().indexOf("Squat") }
        view.tap("Options Plank")
        view.tap("DELETE")
        view.tap("Options Crunch")
        view.tap("DELETE")
        waitFor { "Crunch" !in view.texts() }
        val saved = server.sent.last()
        // Deleting Plank and Crunch from inside Core takes them out of the super series but keeps
        // Core, now with no exercises. The last save still lists Plank.
        assertTrue(saved, saved.contains(""""name":"Plank","idWorkoutPlatform":"N0T_INTEGRATION"""") && saved.contains(""""name":"Core","numberOfSeries":3,"restTime":{"seconds":30},"exercises":[]"""))
    }

    @Test
    fun anExerciseOfASuperSerieIsEditedInTheSheet() {
        val view = start().composeView()
        view.tap("Options Plank")
        view.tap("EDIT_ITEM")
        // EDIT_ITEM on an exercise inside a super series opens the same sheet with its
        // observations.
        view.showing("Observations")
        assertTrue("Plank" in view.texts())
    }

    @Test
    fun aWorkoutIsCancelledWithTheReasonPicked() {
        val view = start().composeView()
        view.tap("Cancel workout")
        view.tap("BE_INJURED")
        view.showing("Cancelled: BE_INJURED")
        // The reason is posted as a JSON string body, and it is the only request sent.
        assertEquals(listOf("POST /workouts/w1/cancel \"BE_INJURED\""), server.sent)
        assertFalse("Cancel workout" in view.texts())
    }

    @Test
    fun aWorkoutOpenedToBeSeenHasNoOptionsAndSavesNothing() {
        val activity = start("WORKOUT_WITHOUT_LOCAL_SAVEABLE")
        val view = activity.composeView()
        view.showing("Squat")
        assertFalse(view.texts().any { it.startsWith("Options") })
        (activity.supportFragmentManager.findFragmentByTag(SeeWorkoutActivity.TAG) as WorkoutFragment).viewModel.deleteExercise(1)
        waitFor { "Squat" !in view.texts() }
        // The list changes locally, but in this view-only destination nothing reaches the server.
        assertTrue(server.sent.isEmpty())
    }
}
