/*
 * Exercises RoutineActivity on the "shop" start data through a TestScreen. The tests follow
 * routines to their sessions and then to an exercise's card. They also narrow the routine list by
 * objective and by search text, and check that each screen's failed load is fetched again on
 * retry. Recorded GETs are counted by exact path.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import android.widget.TextView
import com.zalnerix.R
import com.zalnerix.TestScreen
import com.zalnerix.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The routines' jobs from RoutineActivity's start, on the shop start data. */
@RunWith(RobolectricTestRunner::class)
class RoutineActivityTest {
    private val screen = TestScreen("shop")

    @After
    fun stop() = screen.server.shutdown()

    /**
     * Exact match: a request whose recorded path differs in any way, such as a query string, is
     * not counted.
     */
    private fun calls(path: String) = screen.requests.count { it == "GET /$path" }

    /**
     * Waits for the retry button and taps it until a second GET of path arrives. The assertion
     * then proves the retry sent exactly one new request.
     */
    private fun retry(path: String) {
        settle { screen.texts().contains("retry") }
        screen.tap("retry", until = { calls(path) == 2 })
        assertEquals(2, calls(path))
    }

    @Test
    fun theRoutinesAreNarrowedByObjectiveAndBySearch() {
        screen.start(RoutineActivity::class.java) { screen.texts().contains("FullBody") }
        // Before any filter the packs show both objectives.
        assertEquals(listOf("Strength", "Cardio"), screen.texts(R.id.tv_title_pack))
        screen.tap("objective")
        // The objective menu lists "all objectives" first and then each objective, appended as the
        // last three texts.
        assertEquals(listOf("all objectives", "Strength", "Cardio"), screen.texts().takeLast(3))
        screen.tap("Cardio", until = { screen.texts(R.id.tv_title_self_routine).isNotEmpty() })
        // Picking Cardio shows only the anonymous routine, and the label names the picked
        // objective.
        assertEquals(listOf("anonymous routine") to listOf("Cardio"), screen.texts(R.id.tv_title_self_routine) to screen.texts(R.id.showingRoutinesLabel))
        screen.tap("objective")
        // Back on all objectives, both packs return.
        screen.tap("all objectives", until = { screen.texts(R.id.tv_title_pack).size == 2 })
        (screen.view(R.id.etObsaLin) as TextView).text = "upper"
        settle { screen.texts(R.id.tv_title_self_routine).isNotEmpty() }
        // The search leaves the objective label at "all objectives".
        assertEquals(listOf("UpperBody") to listOf("all objectives"), screen.texts(R.id.tv_title_self_routine) to screen.texts(R.id.showingRoutinesLabel))
    }

    @Test
    fun aPickedExerciseShowsItsCardAndSeries() {
        screen.start(RoutineActivity::class.java) { screen.texts().contains("FullBody") }
        screen.tap("FullBody", until = { screen.texts().contains("DayA") })
        screen.tap("DayA", until = { screen.texts().contains("Squat") })
        // A session lists its own title followed by its exercises in order.
        assertEquals(listOf("DayA", "Squat", "Plank"), screen.texts().takeLast(3))
        screen.tap("Squat", until = { screen.texts(R.id.tvExerciseName).isNotEmpty() })
        // Squat's card shows two series rows.
        assertEquals(listOf("Squat") to 2, screen.texts(R.id.tvExerciseName) to screen.views().count { it.id == R.id.lyContents })
        // The add-series button reads "save", and the last title is the exercise's note.
        assertEquals(listOf("save") to listOf("Slow descent"), screen.texts(R.id.textAddSerie) to screen.texts(R.id.tvTitle).takeLast(1))
        // Only notes are shown; no description text appears.
        assertEquals(listOf("notes"), screen.texts().filter { it == "notes" || it == "description" })
        // The button closes the card and returns to the session's exercise list.
        screen.tap(id = R.id.buttonAddSerie, until = { screen.texts().contains("Plank") })
        assertEquals(listOf("DayA", "Squat", "Plank"), screen.texts().takeLast(3))
    }

    @Test
    fun eachRoutinesScreenThatDidNotLoadLoadsAgainOnRetry() {
        // ROUTINE_KEY opens routine 4 directly. Its first load fails, so the start waits for retry
        // instead of the list.
        screen.start(RoutineActivity::class.java, Bundle().apply { putInt("ROUTINE_KEY", 4) }) { screen.texts().contains("retry") }
        retry("obsalin/routines/4")
        // Back from the failed routine lands on the routine list, where FullBody must load.
        screen.activity.onBackPressed()
        settle { screen.texts().contains("FullBody") }
        screen.tap("FullBody", until = { screen.texts().contains("DayB") })
        screen.tap("DayB")
        // DayB's session load fails first and is fetched once more on retry.
        retry("obsalin/sessions/32")
        screen.activity.onBackPressed()
        settle { screen.texts().contains("DayA") }
        screen.tap("DayA", until = { screen.texts().contains("Plank") })
        screen.tap("Plank")
        // Plank's series load fails first and is fetched once more on retry.
        retry("obsalin/exercises/502/series")
    }
}
