/*
 * Runs the training screens on JSON files served by a MockWebServer, each test starting from the
 * sessions summary. GET paths map to files under the test resources, and POST bodies are kept in
 * posted and echoed back, so tests can read what the screen saved. The helpers walk the visible
 * view tree of the latest showing dialog or the training container, read texts, tap by text or id,
 * and wait by draining the main looper. Tests cover the summary, the session list, exercise
 * details, series editing and the replace and finish flows.
 */
package com.zalnerix.training.trainingsession.activity

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.zalnerix.R
import com.zalnerix.common.entities.api.training.series.EditSerieData
import com.zalnerix.serve
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

/** The training jobs, each from TrainingActivity's start, on the start data served by a MockWebServer. */
@RunWith(RobolectricTestRunner::class)
class TrainingActivityTest {
    /**
     * Dispatcher: the path without its leading slash names both the JSON file to serve and the key
     * for posted bodies.
     */
    private val server = serve { request ->
        val path = request.path!!.removePrefix("/")
        val file = File("src/test/resources/start/training/$path.json")
        // A POST is stored under its path and echoed back as the reply.
        if (request.method == "POST") {
            posted[path] = request.body.readUtf8()
            MockResponse().setBody(posted[path]!!)
        } else if (file.exists()) MockResponse().setBody(file.readText()) else MockResponse().setResponseCode(404)
    }
    /**
     * Declared after the server, but the dispatcher only reads it when a request arrives, after
     * construction.
     */
    private val posted = mutableMapOf<String, String>()
    private lateinit var activity: TrainingActivity

    @Before
    fun start() {
        activity = Robolectric.buildActivity(TrainingActivity::class.java).setup().get()
        // Waits until the summary shows some text.
        waitFor { texts().isNotEmpty() }
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Up to 300 rounds of 20 ms, about six seconds; it returns early once the condition holds and
     * returns quietly on timeout, leaving the failure to the next assertion.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    /**
     * Reads the latest dialog only while it is showing; otherwise the training container.
     */
    private fun screen(): View = ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)?.window?.decorView
        ?: activity.findViewById(R.id.trainingContainer)

    /**
     * Depth-first list of visible views, root first; a hidden view drops its whole subtree.
     */
    private fun views(root: View = screen()): List<View> = if (root.visibility != View.VISIBLE) emptyList()
        else listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * With id 0, every visible text, EditTexts included; otherwise only views with that id.
     */
    private fun texts(id: Int = 0) = views().filter { it is TextView && (id == 0 || it.id == id) }.map { (it as TextView).text.toString() }

    /** Taps the n-th visible view with this text or id; the touch reaches its first clickable ancestor. */
    private fun tap(text: String? = null, id: Int = 0, n: Int = 0, until: () -> Boolean = { true }) {
        // && binds tighter than ||, so a view matches by a non-zero id or by exact text; n picks
        // among the matches in tree order.
        var view = views().filter { it.id == id && id != 0 || it is TextView && it.text.toString() == text }[n]
        // Climbs to the first clickable ancestor, since a label inside a card is often not
        // clickable itself.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        waitFor(until)
    }

    /**
     * Resource name of the current destination, such as "workoutFragment".
     */
    private fun destination() = activity.resources.getResourceEntryName(activity.navController.currentDestination.id)

    /**
     * Opens the second session and waits until its four exercises are listed.
     */
    private fun openSession2() = tap("string_2131953489 2", until = { texts(R.id.tvExercise).size == 4 })

    /**
     * Calls the popup's listener with the item whose title matches, then waits.
     */
    private fun menuItem(title: String, until: () -> Boolean) {
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title == title }
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
        waitFor(until)
    }

    @Test
    fun theSummaryShowsEachSessionAndBackCloses() {
        assertEquals(listOf("string_2131953489 1", "string_2131953489 2"), texts(R.id.titleText))
        assertEquals(listOf("string_2131953487 55", "string_2131953487 45"), texts(R.id.durationText))
        // The second session has no date, so its date text is empty.
        assertEquals(listOf("string_2131953690 04/03/2024", ""), texts(R.id.dateText))
        tap("back")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSessionListsItsExercisesWithCircuitCards() {
        openSession2()
        assertEquals(listOf("Bench press", "Rowing", "Bike", "Stretching"), texts(R.id.tvExercise))
        assertEquals(listOf("3 x 12 · 40 kg", "2000 m", "00:10:00", "2 x 30"), texts(R.id.tvSeries))
        assertEquals(listOf("string_2131952636 2"), texts(R.id.tvCircuitLaps))
        // The circuit of two laps draws one connector between its cards.
        assertEquals(1, views().count { it.id == R.id.viewConnector })
        // The first title is the session name, followed by the workout name.
        assertEquals(listOf("string_2131953489 2", "Strength plan"), texts(R.id.title).take(1) + texts(R.id.workoutName))
    }

    @Test
    fun anExerciseOpensRepeatsOffersItsActionsAndTheListCloses() {
        openSession2()
        tap("Rowing", until = { texts(R.id.tvExerciseName).isNotEmpty() })
        assertEquals("workoutDetailsFragment" to listOf("Rowing"), destination() to texts(R.id.tvExerciseName))
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { texts(R.id.tvRepeat).isNotEmpty() }
        // The fourth repeat entry opens Stretching, the fourth exercise.
        tap(id = R.id.repeatLayout, n = 3, until = { texts(R.id.tvExerciseName).isNotEmpty() })
        assertEquals(listOf("Stretching"), texts(R.id.tvExerciseName))
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { texts(R.id.tvExercise).size == 4 }
        tap(id = R.id.card, n = 0)
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        // Each card's menu offers these four actions in this order.
        assertEquals(listOf("validate", "cancel", "replace", "delete"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        // Back leaves the session for the list of both sessions.
        tap("back", until = { destination() == "sessionsTrainingFragment" })
        assertEquals(2, texts(R.id.titleText).size)
    }

    @Test
    fun theListAddsAndKeepsInStepAfterValidateCancelAndDelete() {
        openSession2()
        tap(id = R.id.buttonAddSerie, until = { texts(R.id.tvAddOrReplaceElement).isNotEmpty() })
        // Adding lists the three elements that can be added.
        assertEquals(listOf("Paddle", "Yoga", "Spinning"), texts(R.id.tvAddOrReplaceElement))
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { texts(R.id.tvExercise).size == 4 }
        tap(id = R.id.card, n = 0)
        menuItem("validate") { activity.getViewModelExercises()[0].isCompleted }
        // Validating the first card posts its completed state for exercise 101.
        assertTrue(posted.getValue("training/exercises/101/state").contains("\"isCompleted\":true"))
        tap(id = R.id.card, n = 3)
        menuItem("delete") { texts(R.id.tvExercise).size == 3 }
        assertEquals(listOf("Bench press", "Rowing", "Bike"), texts(R.id.tvExercise))
        // Deleting the fourth card removes it from both the list and the view model.
        assertEquals(3, activity.getViewModelExercises().size)
    }

    private fun TrainingActivity.getViewModelExercises() =
        app.bootstrap.koinViewModel(this, workoutviewmodel.WorkoutViewModel::class.java).exercises

    @Test
    fun anExerciseShowsItsCardHeaderTabsAndMachine() {
        openSession2()
        tap("Bench press", until = { texts(R.id.tvDescription).isNotEmpty() })
        assertEquals(listOf("Strength plan"), texts(R.id.tvTitle).take(1))
        assertEquals(listOf("Pyramid", "Bench 3", "Press the bar up", "Upper body", "Chest"),
            texts(R.id.tvExecution) + texts(R.id.tvMachineName) + texts(R.id.tvDescription) + texts(R.id.tvMuscleSet) + texts(R.id.tvMuscleGroup))
        tap("notes")
        assertEquals(listOf("Keep the back flat"), texts(R.id.textObservations))
        // The notes tab hides the description, so its text no longer appears among visible views.
        assertEquals(emptyList<String>(), texts(R.id.tvDescription))
    }

    @Test
    fun seriesAreAddedRemovedAfterConfirmTypedAndSavedWithTheNotes() {
        openSession2()
        tap("Bench press", until = { texts(R.id.tvDescription).isNotEmpty() })
        // The first and last titles are dropped to keep just the two series titles.
        assertEquals(listOf("string_2131953475 1", "string_2131953475 2"), texts(R.id.tvTitle).drop(1).dropLast(1))
        tap(id = R.id.buttonAddSerie)
        // Adding a series gives three remove entries.
        assertEquals(3, texts(R.id.textRemoveSerie).size)
        tap("remove serie", n = 0)
        tap(id = R.id.button1)
        // Removing the first series needs the dialog's confirmation, which leaves two.
        assertEquals(2, texts(R.id.textRemoveSerie).size)
        (views().first { it is EditText && it.text.toString() == "10" } as EditText).setText("11")
        tap("notes")
        (views().first { it.id == R.id.textNotes } as EditText).setText("Heavier next time")
        tap(id = R.id.btnClose, until = { destination() == "workoutFragment" })
        val saved = Gson().fromJson(posted.getValue("training/exercises/101/series"), EditSerieData::class.java)
        // The saved series hold the edited "11" and null for the series with no repetitions.
        assertEquals(listOf("11", null), saved.memberWorkoutDetails!!.map { it.repetitions })
        assertEquals("Heavier next time", saved.observation)
    }

    @Test
    fun theDetailNavigatesToTheWorkoutTypeAndPicksAnExecution() {
        openSession2()
        tap("Bench press", until = { texts(R.id.tvDescription).isNotEmpty() })
        // The detail image opens the execution choices, which include Drop set.
        tap(id = R.id.imageviewExerciseDetails, until = { texts().contains("Drop set") })
        tap("Drop set")
        assertEquals(listOf("Drop set"), texts(R.id.tvExecution))
        tap("workout type")
        // Workout type navigates to the exercise-detail destination.
        assertEquals("fragment_workout_exercisedetail", destination())
        activity.onBackPressedDispatcher.onBackPressed()
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { texts(R.id.tvExercise).size == 4 }
        tap("Bike", until = { texts(R.id.tvExerciseName).isNotEmpty() })
        // For Bike the same image leads back to the session's exercise list.
        tap(id = R.id.imageviewExerciseDetails, until = { destination() == "workoutFragment" })
        assertEquals(4, texts(R.id.tvExercise).size)
    }

    @Test
    fun sportsOrActivitiesArePickedTheListFilteredAndTheSessionFinished() {
        openSession2()
        tap(id = R.id.card, n = 0)
        menuItem("replace") { texts(R.id.tvAddOrReplaceElement).size == 3 }
        // The second switch picks Yoga, and only one disabled overlay is shown.
        tap(id = R.id.switchAddOrReplaceElement, n = 1)
        assertEquals(View.VISIBLE, views().filter { it.id == R.id.viewDisabledOverlay }.single().visibility)
        tap("confirm", until = { destination() == "workoutFragment" })
        // Confirm posts the picked activity, id 21 named Yoga, for exercise 101.
        assertTrue(posted.getValue("training/exercises/101/replace").contains("\"activitiesSelected\":[{\"id\":21,\"name\":\"Yoga\"}]"))
        tap("all", until = { texts().contains("mobility") })
        assertEquals(listOf("all", "strength", "mobility"), texts().takeLast(3))
        tap("mobility", until = { texts(R.id.tvExercise).size == 1 })
        // The mobility filter keeps only Stretching and shows mobility as the current filter.
        assertEquals(listOf("Stretching") to listOf("mobility"), texts(R.id.tvExercise) to texts(R.id.tvShowingExercises))
        tap("finish", until = { texts().contains("string_2131952454") })
        tap("string_2131952454", until = { destination() == "sessionsTrainingFragment" })
        // Finishing and confirming returns to the sessions list after posting the finish for
        // session 2.
        assertTrue(posted.containsKey("training/sessions/2/finish"))
    }
}
