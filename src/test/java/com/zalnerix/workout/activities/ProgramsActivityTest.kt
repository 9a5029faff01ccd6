/*
 * Opens ProgramsActivity for a program id against a WorkoutServer and follows its navigation. A
 * workout tapped on the program detail opens inside the activity's NavController. A workout tapped
 * from that workout detail starts SeeWorkoutActivity with fixed extras. An id the server has no
 * file for leaves the screen on its retry state.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import app.workout.navigation.ProgramDestinations
import app.workout.navigation.WorkoutDetailDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProgramsActivityTest {
    private val server = WorkoutServer()

    @After
    fun stop() = server.server.shutdown()

    /**
     * Each test builds its own activity with the programId extra and runs it through setup.
     */
    private fun start(programId: String) = Robolectric.buildActivity(
        ProgramsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ProgramsActivity::class.java).putExtra("programId", programId),
    ).setup().get()

    @Test
    fun aWorkoutOfTheProgramIsOpenedByRouteThenInSeeWorkoutActivity() {
        val activity = start("p1")
        val view = activity.composeView()
        view.showing("Rest day 2")
        assertEquals(ProgramDestinations.detail.route, activity.navController.currentDestination?.route)
        // The program detail is the start destination, so there is nothing to go back to.
        assertNull(activity.navController.previousBackStackEntry)
        view.tap("Legs day")
        waitFor { activity.navController.currentDestination?.route == WorkoutDetailDestination.route }
        // The tapped workout's id travels as the idWorkout route argument.
        assertEquals("w1", activity.navController.currentBackStackEntry?.arguments?.getString("idWorkout"))
        waitFor { "Rest day 2" !in view.texts() }
        view.tap("Arms day")
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SeeWorkoutActivity::class.java.name, next.component?.className)
        // Checks the four extras by key in order: the workout id, a view-only destination, and two
        // false flags.
        assertEquals(listOf("w2", "WORKOUT_WITHOUT_LOCAL_SAVEABLE", false, false), listOf("workoutId", "destination", "isActiveEvent", "isEditAvailable").map { next.extras?.get(it) })
    }

    @Test
    fun aProgramThatCannotBeHadIsRetried() {
        // "missing" has no JSON file, so WorkoutServer answers 404 and the screen shows Retry.
        val activity = start("missing")
        val view = activity.composeView()
        view.tap("Retry")
        // The data is still missing, so Retry is shown again after the retry.
        view.showing("Retry")
        view.tap("Back")
        waitFor { activity.isFinishing }
    }
}
