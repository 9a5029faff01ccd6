/*
 * Drives TrainingActivity and RegisterLogsInCalendarActivity through a TestScreen on the
 * "training" start data. The tests tap by visible text or id and assert on three things: the
 * navigation destination, the last analytics event and the requests the screen's server recorded.
 * Each test starts its activity with a readiness condition, and a tap given `until` waits for that
 * condition before the next step. openBenchPress opens the session and then the exercise,
 * returning the details fragment for the assertions that follow, and stop shuts the server down
 * after every test.
 */
package com.zalnerix.training.trainingsession.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.ui.click.SwitchClickListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalnerix.R
import com.zalnerix.TestScreen
import com.zalnerix.settle
import com.zalnerix.training.calendar.activity.RegisterLogsInCalendarActivity
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import seriefields.SerieFieldView
import traininglisteners.SerieFieldListener

/** The training controls of SwitchClickListener, from their hosts' starts on the training start data. */
@RunWith(RobolectricTestRunner::class)
class TrainingControlsTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets its own TestScreen and
     * server.
     */
    private val screen = TestScreen("training")
    /**
     * Set by start or openBenchPress; destination, openBenchPressAgain and the fragment lookups
     * read it, so they may only run after one of those.
     */
    private lateinit var activity: TrainingActivity

    @After
    fun stop() = screen.server.shutdown()

    /**
     * Resolves the current destination id to its resource entry name, so tests compare against
     * names such as "workoutFragment" rather than generated ids.
     */
    private fun destination() = activity.resources.getResourceEntryName(activity.navController.currentDestination.id)

    /**
     * Reads only the newest logged event, so an assertion made right after a tap checks the event
     * that tap logged, not earlier ones.
     */
    private fun lastEvent() = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.last()

    private fun openBenchPress(): WorkoutDetailsFragment {
        activity = screen.start(TrainingActivity::class.java) { screen.texts().contains("string_2131953489 2") }
        // The session is open once its four exercise rows are listed; tapping an exercise before
        // then could miss it.
        screen.tap("string_2131953489 2", until = { screen.texts(R.id.tvExercise).size == 4 })
        screen.tap("Bench press", until = { screen.texts(R.id.tvExerciseName).isNotEmpty() })
        // The details fragment is read as the first fragment in the support manager once the
        // exercise name is showing.
        return activity.supportFragmentManager.fragments[0] as WorkoutDetailsFragment
    }

    @Test
    fun finishingWithExercisesPendingWarnsFirst() {
        activity = screen.start(TrainingActivity::class.java) { screen.texts().contains("string_2131953489 2") }
        screen.tap("string_2131953489 2", until = { screen.texts(R.id.tvExercise).size == 4 })
        // With exercises still pending, the first finish tap only logs the event and warns;
        // nothing is posted yet.
        screen.tap("finish")
        assertEquals("Evnt_Btn_Flot_EntrenoDetalle_FinEntreno", lastEvent())
        // Dismissing the warning keeps the user on workoutFragment.
        screen.tap("string_2131952451")
        assertEquals("workoutFragment", destination())
        screen.tap("finish")
        // Confirming the warning this time moves to sessionsTrainingFragment and posts the finish
        // for session 2.
        screen.tap("string_2131952454", until = { destination() == "sessionsTrainingFragment" })
        assertTrue(screen.requests.any { it.startsWith("POST /training/sessions/2/finish") })
    }

    @Test
    fun theExerciseIsLeftOnExitAndValidatedWithItsTimerStopped() {
        openBenchPress()
        // The first exit asks for confirmation; "stay" cancels it and leaves the details screen
        // open.
        screen.tap("exit")
        screen.tap("stay")
        assertEquals("workoutDetailsFragment", destination())
        screen.tap("exit")
        // The second confirmed exit returns to the workout list.
        screen.tap("exit", until = { destination() == "workoutFragment" })
        // The exercise is reopened, so a fresh details fragment is taken; the one from
        // openBenchPress belonged to the screen that was left.
        val details = openBenchPressAgain()
        screen.tap("validate", until = { destination() == "workoutFragment" })
        assertTrue(details.exerciseTimer.isStopped)
        assertEquals("Evnt_Btn_Flot_EntrenoDetalle_ValidarEjer", lastEvent())
        // Recorded requests carry their body after the path, so the completed flag is checked
        // inside the same string.
        assertTrue(screen.requests.any { it.startsWith("POST /training/exercises/101/state") && "\"isCompleted\":true" in it })
        assertTrue(activity.supportFragmentManager.fragments.isNotEmpty() && screen.texts(R.id.tvExercise).contains("Bench press"))
    }

    private fun openBenchPressAgain(): WorkoutDetailsFragment {
        screen.tap("Bench press", until = { screen.texts(R.id.tvExerciseName).isNotEmpty() })
        return activity.supportFragmentManager.fragments[0] as WorkoutDetailsFragment
    }

    @Test
    fun theHistoryOpensASessionAndItsBackButtonGoesBack() {
        openBenchPress()
        // The history list is loaded when the first session date shows; back must return to the
        // details screen.
        screen.tap("history", until = { screen.texts().contains("2024-02-26") })
        screen.tap("back", until = { destination() == "workoutDetailsFragment" })
        // Opening the history again and tapping a listed date navigates to that session's detail.
        screen.tap("history", until = { screen.texts().contains("2024-03-04") })
        screen.tap("2024-03-04")
        assertEquals("historicalSessionDetail", destination())
    }

    @Test
    fun aFieldTapReachesItsFieldListener() {
        openBenchPress()
        // The label's parent is the clickable row that holds the field.
        val row = screen.views().first { it is TextView && it.text.toString() == "WEIGHT (kg)" }.parent as View
        // The row's click listener is a SwitchClickListener whose target is the field view itself,
        // which is how a row tap reaches the field.
        val field = (shadowOf(row).onClickListener as SwitchClickListener).target as SerieFieldView
        var taps = 0
        // Replaces the field's listener with a counter, so the assertion sees exactly how many
        // times a row click calls it.
        field.listener = SerieFieldListener { taps++ }
        row.performClick()
        assertEquals(1, taps)
    }

    @Test
    fun theFloatingLayoutIsDismissedAndTheOptionsLoadAgainOnRetry() {
        activity = screen.start(TrainingActivity::class.java) { screen.texts().contains("string_2131953489 2") }
        screen.tap(id = R.id.floatingClose)
        // GONE rather than INVISIBLE: the dismissed layout takes no space.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.floatingLayout).visibility)
        screen.tap("string_2131953489 2", until = { screen.texts(R.id.tvExercise).size == 4 })
        // The card chosen by n = 1 opens a popup menu; its item at index 2 (Menu indexes start at
        // 0) asks for exercise 102's replacement options.
        screen.tap(id = R.id.card, n = 1)
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The menu listener is invoked directly, since the shadow menu has no view to click.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(2))
        settle { screen.texts().contains("retry") }
        // The first options GET failed, so the retry must send exactly one more; the assertion
        // below checks no third one was sent.
        screen.tap("retry", until = { screen.requests.count { it == "GET /training/exercises/102/replace/options" } == 2 })
        assertEquals(2, screen.requests.count { it == "GET /training/exercises/102/replace/options" })
    }

    @Test
    fun aSportPickedIsRegisteredInTheCalendarOnItsDay() {
        // The same millisecond value must reappear as the date field of the posted log.
        val extras = Bundle().apply { putInt("activityType", 13); putLong("timeInMillis", 1709251200000) }
        screen.start(RegisterLogsInCalendarActivity::class.java, extras) { screen.texts().contains("Paddle") }
        // The switch must be on before register, or the posted log is not checked for this sport.
        screen.tap(id = R.id.switchAddOrReplaceElement)
        // Registering finishes the activity once the log is posted.
        screen.tap("register", until = { screen.activity.isFinishing })
        assertTrue(screen.requests.any { it.startsWith("POST /training/calendar/logs {\"date\":1709251200000,\"sport\":{\"id\":13") })
    }
}
