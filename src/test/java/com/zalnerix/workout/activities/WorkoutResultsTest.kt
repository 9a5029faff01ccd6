/*
 * Checks the results that workout activities return or start, using the ScreenServer and the start
 * and tap helpers from screens. The exercise picker returns only the exercises still picked.
 * CloneSeriesActivity returns a series only when it was changed and cancels otherwise. A template
 * preview and the self-assigned list both open the workout they show.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.zalnerix.R
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screens.ScreenServer
import screens.start
import screens.tap

@RunWith(RobolectricTestRunner::class)
class WorkoutResultsTest {
    private val server = ScreenServer()

    @After
    fun stop() = server.server.shutdown()

    @Test
    fun theExercisesPickedAndAChangedSeriesGoBackToTheWorkoutAndAnUnchangedOneIsCancelled() {
        val add = start(AddOrReplaceWorkoutExercisesActivity::class.java)
        add.tap("Squat")
        add.tap("Plank")
        // A second tap on Plank unpicks it, so only Squat is returned.
        add.tap("Plank")
        add.tap("Add")
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // The picked exercises go back as a parcelable list under ADD_EXERCISES_KEY, with the bank
        // id 1.
        assertEquals(listOf(ExerciseBankItem(1, "Squat")), shadowOf(add).resultIntent.getParcelableArrayListExtra("ADD_EXERCISES_KEY", ExerciseBankItem::class.java))

        // The same intent is used to start both CloneSeriesActivity screens, so both begin from
        // volume 10.0.
        val series = Intent().putExtra("EXERCISE_SELECTED_KEY", WorkoutSeries(numberSerie = 1, volumenValue = 10.0))
        val same = start(CloneSeriesActivity::class.java, series)
        same.tap("Save")
        // Saving without changes returns RESULT_CANCELED and no series.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(same).resultCode)
        val changed = start(CloneSeriesActivity::class.java, series)
        changed.findViewById<EditText>(R.id.volume).setText("12")
        changed.tap("Save")
        // The edited volume text "12" comes back parsed as 12.0 in the returned series.
        assertEquals(12.0, shadowOf(changed).resultIntent.getParcelableExtra("EXERCISE_SELECTED_KEY", WorkoutSeries::class.java)!!.volumenValue)
        assertTrue(changed.isFinishing)
    }

    @Test
    fun aTemplateOrTheSelfAssignedListOpensItsProgramOrWorkout() {
        val preview = start(PreviewWorkoutTemplateActivity::class.java, Intent().putExtra("workoutId", "w1"))
        preview.tap("Use")
        val opened = shadowOf(preview).nextStartedActivity
        // Use starts SeeWorkoutActivity with the template's id and the assigned destination, then
        // finishes the preview.
        assertEquals(listOf(SeeWorkoutActivity::class.java.name, "w1", "WORKOUT_ASSIGNED"), listOf(opened.component!!.className, opened.getStringExtra("workoutId"), opened.getStringExtra("destination")))
        assertTrue(preview.isFinishing)

        val list = start(SelfAssignedWorkoutListActivity::class.java)
        list.composeView().tap("▶Legs")
        // The play button on a list entry starts an activity with that workout's id as a string.
        assertEquals("5", shadowOf(list).nextStartedActivity.getStringExtra("workoutId"))
    }
}
