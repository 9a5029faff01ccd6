/*
 * Six small activities that each return a value through ActionLambda, with a number chosen per
 * screen and the value picked. Five of them build their views in code: column sets a vertical
 * LinearLayout as the content view, and button makes a button bound to a click action.
 * FilterByWorkoutsActivity shows a selection dialog instead. Screens that need server data fill
 * their views in a lifecycleScope coroutine after onCreate returns, and treat any failure as an
 * empty list. api is looked up from Koin on every access.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ui.handlers.ActionLambda
import app.workout.api.WorkoutApi
import com.zalnerix.R
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import picker.SelectionDialogFragment
import utils.getParcelableCompat

/**
 * This is a getter, not a stored value, so each use resolves WorkoutApi again from Koin's global
 * context.
 */
private val ComponentActivity.api get() = GlobalContext.get().get<WorkoutApi>()

/**
 * Adds views top to bottom and replaces the activity's content view. Called with no views, it
 * returns the empty layout, already on screen and ready to be filled later.
 */
private fun ComponentActivity.column(vararg views: View) =
    LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; views.forEach(::addView) }.also(::setContentView)

private fun ComponentActivity.button(text: Int, onClick: () -> Unit) = Button(this).apply { setText(text); setOnClickListener { onClick() } }

/** The exercise bank, to pick exercises from; adding hands those picked back to the workout ("ADD_EXERCISES_KEY"). */
class AddOrReplaceWorkoutExercisesActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This single list instance goes both to every checkbox's ActionLambda and to the add
        // button's, so both work on the same contents.
        val selected = mutableListOf<ExerciseBankItem>()
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // The checkbox container sits above the add button; its checkboxes are appended later,
        // when the coroutine finishes.
        column(list, button(R.string.add) { ActionLambda(19, this)(selected) })
        lifecycleScope.launch {
            // If the load fails, no checkboxes are added and only the add button shows.
            runCatching { api.exercises() }.getOrDefault(emptyList()).forEach { item ->
                list.addView(CheckBox(this@AddOrReplaceWorkoutExercisesActivity).apply {
                    text = item.name
                    // A CheckBox toggles before its click listener runs, so isChecked is the new
                    // state.
                    setOnClickListener { ActionLambda(27, selected)(isChecked to item) }
                })
            }
        }
    }
}

/** The exercises of the workout "workoutId"; the one tapped is handed back ("EXERCISE_RESULT"). */
class CloneLoadExercisesActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The column is already the content view, so buttons added later by the coroutine appear
        // on screen.
        val list = column()
        lifecycleScope.launch {
            // A missing workoutId becomes an empty string and is still sent to the API; any
            // failure leaves the screen with no buttons.
            runCatching { api.workout(intent.getStringExtra("workoutId").orEmpty()).exercises }.getOrDefault(emptyList()).forEach { exercise ->
                list.addView(Button(this@CloneLoadExercisesActivity).apply { text = exercise.name; setOnClickListener { ActionLambda(20, this@CloneLoadExercisesActivity)(exercise) } })
            }
        }
    }
}

/** The volume of the series "EXERCISE_SELECTED_KEY"; saving hands the series back when it changed. */
class CloneSeriesActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the extra is missing; save then passes null on.
        val series = intent.extras?.getParcelableCompat("EXERCISE_SELECTED_KEY", WorkoutSeries::class.java)
        // The field starts empty when the series or its volume is null.
        val volume = EditText(this).apply { id = R.id.volume; setText(series?.volumenValue?.toString().orEmpty()) }
        column(volume, button(R.string.save) { ActionLambda(21, this)(series?.copy(volumenValue = volume.text.toString().toDoubleOrNull())) })
    }
}

/** The member's workouts to filter by; those picked are handed back ("FILTER_SELECTED"). */
class FilterByWorkoutsActivity : FragmentActivity() {
    /**
     * A FragmentActivity is needed for supportFragmentManager, which shows the dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Only the workout names are kept. If the load fails, the dialog still opens with no
            // items.
            val workouts = runCatching { api.selfAssigned().workouts.map { it.name } }.getOrDefault(emptyList())
            SelectionDialogFragment().apply {
                items = workouts
                // Each picked item is turned into a string through its toString.
                onItemsSelected = { picked -> ActionLambda(22, this@FilterByWorkoutsActivity)(FiltersSelected(picked.map { "$it" })) }
            }.show(supportFragmentManager, "FILTERS")
        }
    }
}

/** A program template ("programId"); using it opens the program. */
class PreviewProgramTemplateActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing programId is handed on as an empty string.
        column(button(R.string.use_template) { ActionLambda(23, this)(intent.getStringExtra("programId").orEmpty()) })
    }
}

/** A workout template ("workoutId"); using it opens the workout assigned from it. */
class PreviewWorkoutTemplateActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing workoutId is handed on as an empty string.
        column(button(R.string.use_template) { ActionLambda(24, this)(intent.getStringExtra("workoutId").orEmpty()) })
    }
}
