/*
 * Opens ProgramsActivity for program "p1" against a WorkoutServer and waits for "Legs day" to show
 * before each test. Tests then drive its nav controller: an event route shows its workout, and the
 * list route filters programs by tab and sport and opens a tapped one. A search through
 * SearchTextChangeHandler narrows the programs until a tab change clears it.
 */
package ui.workout

import android.content.Intent
import app.navigation.routes.routeTo
import com.zalnerix.workout.activities.ProgramsActivity
import com.zalnerix.workout.activities.WorkoutServer
import com.zalnerix.workout.activities.composeView
import com.zalnerix.workout.activities.showing
import com.zalnerix.workout.activities.tap
import com.zalnerix.workout.activities.waitFor
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.bootstrap.koinViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import viewmodel.ProgramViewModel

@RunWith(RobolectricTestRunner::class)
class ProgramRoutesTest {
    /**
     * The server is declared before the activity, so it already exists when the activity is built
     * and loads.
     */
    private val server = WorkoutServer("navigation")
    private val activity = Robolectric.buildActivity(
        ProgramsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ProgramsActivity::class.java).putExtra("programId", "p1"),
    ).setup().get()
    private val view = activity.composeView().also { it.showing("Legs day") }

    @After
    fun stop() = server.server.shutdown()

    /**
     * Only the three known program names are kept, and the test waits until they appear exactly in
     * the given order; with no names given, it waits until none shows.
     */
    private fun programs(vararg names: String) = waitFor({ view.texts() }) { view.texts().filter { it in setOf("Strength plan", "Stretching", "Running plan") } == names.toList() }

    @Test
    fun aCalendarEventShowsItsWorkoutOfTheProgram() {
        val event = """{"idProgram": "p1", "isEditAvailable": true, "isActiveEvent": false, "programDetails": {"day": 1, "idWorkout": "w1", "name": "Legs day"}}"""
        // The route built by routeTo begins with "route/0", and that part is swapped for
        // "program/event", with the event JSON as its argument.
        activity.navController.navigate(routeTo(0, "event" to event).replace("route/0", "program/event"))
        waitFor({ view.texts() }) { view.texts() == listOf("Legs day", "p1", "Back") }
    }

    @Test
    fun programsAreShownByTabNarrowedToASportAndOpenedWhenTapped() {
        activity.navController.navigate(ProgramRoutes.LIST)
        // The first tab shows two programs; "Weights" narrows it to one. "Cardio" shows none until
        // the sport "Running" is picked.
        programs("Strength plan", "Stretching")
        view.tap("Weights")
        programs("Strength plan")
        view.tap("Cardio")
        programs()
        view.tap("Running")
        programs("Running plan")
        view.tap("Running plan")
        // Tapping a program starts another activity with that program's id, "p3".
        assertEquals("p3", shadowOf(activity).nextStartedActivity.getStringExtra("programId"))
    }

    @Test
    fun aSearchStaysInItsTabAndAnotherTabClearsIt() {
        activity.navController.navigate(ProgramRoutes.LIST)
        programs("Strength plan", "Stretching")
        // The view model is scoped to the current back stack entry, the list route.
        val viewModel = koinViewModel(activity.navController.currentBackStackEntry!!, ProgramViewModel::class.java)
        val text = mutableStateOf("")
        val page = mutableIntStateOf(0)
        // "PLAN" matches both "plan" names whatever the case, and each tab keeps only its own
        // match.
        SearchTextChangeHandler(viewModel, text, page, 1)("PLAN")
        assertEquals(listOf("Strength plan"), viewModel.programs(0).map { it.name })
        assertEquals(listOf("Running plan"), viewModel.programs(1).map { it.name })
        SearchTextChangeHandler(viewModel, text, page, 0)(1)
        // Handing the handler a page number clears the text, moves to page 1 and gives tab 0 both
        // of its programs again.
        assertEquals(listOf("", 1, 2), listOf(text.value, page.intValue, viewModel.programs(0).size))
    }
}
