/*
 * Drives CreateWorkoutActivity's Compose screen against a WorkoutServer on the "workouts" start
 * data. Three flows are checked: browsing the exercise bank by body area, saving the draft after
 * each change, and submitting the form with its series and unit. The server is a field declared
 * before the activity, so it is already answering when setup makes the screen's first requests.
 * After each change the tests inspect the non-GET requests the server kept.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.workout.edit.ProgramFieldUpdater
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreateWorkoutActivityTest {
    private val server = WorkoutServer()
    /**
     * Declared after server because property initializers run in order; the activity loads its
     * data during setup.
     */
    private val activity = Robolectric.buildActivity(CreateWorkoutActivity::class.java).setup().get()
    private val view = activity.composeView()

    @After
    fun stop() = server.server.shutdown()

    /**
     * Kept requests in arrival order, formatted as "METHOD path body".
     */
    private fun sentTo(path: String) = server.sent.filter { it.startsWith(path) }

    @Test
    fun theBankLeadsToAnExercisesDetailsAndItsBodyArea() {
        view.tap("Exercises")
        view.tap("Squat")
        view.showing("Knees over toes")
        // The first tap on the "Legs" area narrows the bank to legs exercises; tapping the same
        // chip again lists the other areas.
        view.tap("Legs")
        view.showing("Squat")
        assertFalse("Curl" in view.texts())
        view.tap("Legs")
        view.showing("Arms")
        view.tap("Arms")
        view.showing("Curl")
        assertFalse("Squat" in view.texts())
    }

    @Test
    fun theNameFavouriteAndImageAreSavedAsTheyChange() {
        view.tap("☆ Favourite")
        view.showing("★ Favourite")
        // The updater is called straight on the view model; its effect shows as the name Legs in
        // the second draft PUT.
        ProgramFieldUpdater(2, activity.viewModel).invoke("Legs")
        view.tap("Image")
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        // Delivers the picker's result as if the user chose an image, with the content uri as
        // data.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://images/4")))
        view.showing("content://images/4")
        waitFor { sentTo("PUT /workouts/draft").size == 3 }
        // Each PUT carries the whole draft, so later bodies repeat earlier changes, e.g. the third
        // keeps the name and favourite and adds the image.
        assertEquals(
            listOf("""{"name":"","isFavorite":true}""", """{"name":"Legs","isFavorite":true}""", """{"name":"Legs","isFavorite":true,"image":"content://images/4"}"""),
            sentTo("PUT /workouts/draft").map { it.substringAfter("draft ") },
        )
    }

    @Test
    fun theFormIsSubmittedWithItsSeriesAndUnit() {
        view.tap("METERS")
        view.tap("kilometers")
        view.showing("KILOMETERS")
        view.tap("Series: 1")
        view.tap("3")
        // The series dialog must be accepted before Create, or the series is not part of the form.
        view.showing("Series: 3")
        view.tap("Accept")
        waitFor { "Accept" !in view.texts() }
        view.tap("Create")
        view.showing("Created")
        // Create posts exactly one request, with the chosen series count 3 as value.
        assertEquals(listOf("""POST /workouts {"name":"","value":3,"index":1}"""), sentTo("POST"))
    }
}
