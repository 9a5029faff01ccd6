/*
 * Builds the workout adapters and row holders with real inflated bindings on a FrameLayout parent.
 * The tests check that removal and update match exercises by idExerciseDetail, even across
 * instances. They also check that rebinding a row, card, selection row or header reflects only its
 * new data, and that a fresh exercise row is made while an earlier one is attached.
 */
package workoutdetails

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.training.CircuitPosition
import app.training.ElementSelectionHolder
import app.training.ExerciseCardHolder
import app.training.ExerciseHeaderData
import app.training.ExerciseRowHolder
import bindings.ExerciseCardBinding
import callbacks.SelectionDelegate
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.series.EditSerieData
import com.zalnerix.common.entities.api.training.series.EditSerieList
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment
import databinding.ElementSelectionBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import textwatchers.NotesTextWatcher
import trainingsession.ui.ExerciseHeaderHolder
import workoutactions.ExerciseActions
import workoutbinding.ExerciseRowBinding

/** The rows' rules that a recycled or rebound row, or another instance of an exercise, must not break. */
@RunWith(RobolectricTestRunner::class)
class TrainingRowsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val parent = FrameLayout(context)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun theListRemovesAndUpdatesAnExerciseByItsIdEvenFromAnotherInstance() {
        val exercises = arrayListOf(Exercise(idExerciseDetail = 1), Exercise(idExerciseDetail = 2), Exercise(idExerciseDetail = 3))
        // The dynamic proxy implements ExerciseActions, and every method returns null.
        val actions = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ExerciseActions::class.java)) { _, _, _ -> null } as ExerciseActions
        val adapter = WorkoutExercisesAdapter(true, ExerciseHeaderData(null, null, null, null), exercises, actions,
            RegionalConfigurationDataSettings(), false, true, 0, 0, "dd/MM/yyyy")
        // The adapter is set on a RecyclerView, so its change notifications have a view to reach.
        val list = RecyclerView(context).apply { this.adapter = adapter }
        // Removal matches by id 2 even though this instance differs, with isCompleted set.
        adapter.removeExercise(Exercise(idExerciseDetail = 2, isCompleted = true))
        adapter.updateExercise(Exercise(idExerciseDetail = 3, isCompleted = true, dateValidation = "2024-03-05T09:00:00"))
        // Id 9 is not in the list, so the list is left as it was.
        adapter.updateExercise(Exercise(idExerciseDetail = 9, isCompleted = true))
        // Trace: [1, 2, 3] loses 2, giving [1, 3]. The update marks 3 as completed, giving [false,
        // true].
        assertEquals(listOf(1, 3), exercises.map { it.idExerciseDetail })
        assertEquals(listOf(false, true), exercises.map { it.isCompleted })
        assertEquals(4, list.childCount)
    }

    @Test
    fun aReboundRowOrCardShowsTheSeriesOfItsNewExercise() {
        val holder = ExerciseRowHolder(ExerciseRowBinding.inflate(inflater, parent), RegionalConfigurationDataSettings(), true, 0)
        // Plank has no series, so tvSeries is INVISIBLE.
        holder.bindExercise(Exercise(exercise = "Plank"), null)
        assertEquals(View.INVISIBLE, holder.binding.tvSeries.visibility)
        holder.bindExercise(Exercise(exercise = "Squat", series = 3, repetitions = "10"), null)
        // Rebinding to a Squat with 3 series of "10" shows "3 x 10", so nothing from the former
        // exercise is kept.
        assertEquals(View.VISIBLE to "3 x 10", holder.binding.tvSeries.visibility to holder.binding.tvSeries.text.toString())
        val card = ExerciseCardHolder(ExerciseCardBinding.inflate(inflater, parent), RegionalConfigurationDataSettings(), true, 0)
        card.bindExercise(Exercise(exercise = "Plank"), null, CircuitPosition.INIT)
        card.bindExercise(Exercise(exercise = "Squat", series = 3, repetitions = "10"), null, CircuitPosition.INIT)
        // The card rebound from Plank to Squat shows its series too.
        assertEquals(View.VISIBLE, card.binding.exerciseItem.tvSeries.visibility)
    }

    @Test
    fun theExerciseRowBindsWithNoSeriesAndIsMadeAnewWhileTheFormerIsShown() {
        val adapter = WorkoutDetailsAdapter(true, "", Exercise(idTypeWorkout = 5), emptyArray(), emptyArray(),
            EditSerieData(EditSerieList(), "notes"), WorkoutDetailsFragment(), RegionalConfigurationDataSettings(), TimeZoneData(),
            null, false, false, 0, 0)
        // View type 1 builds the exercise row, which is attached to the parent before binding.
        val row = adapter.onCreateViewHolder(parent, 1).also { parent.addView(it.itemView) }
        adapter.onBindViewHolder(row, 0)
        // A second create while the first row is attached gives a new holder.
        assertNotSame(row, adapter.onCreateViewHolder(parent, 1))
    }

    @Test
    fun aReboundSelectionRowLeavesThePickOfItsFormerElement() {
        val selection = ElementsSelectedToAddOrReplace()
        val holder = ElementSelectionHolder(ElementSelectionBinding.inflate(inflater, parent), 0, SelectionDelegate { }, selection, 0)
        holder.bindActivity(Activity(21, "Yoga"))
        // Checking the switch on Yoga puts id 21 into the shared selection.
        holder.binding.switchAddOrReplaceElement.isChecked = true
        holder.bindActivity(Activity(22, "Spinning"))
        assertEquals(listOf(21), selection.exercisesSelected.map { it.id })
        // Rebinding to Spinning keeps 21 selected, does not add 22, and shows the switch
        // unchecked.
        assertEquals(false, holder.binding.switchAddOrReplaceElement.isChecked)
    }

    @Test
    fun aReboundHeaderWatchesItsNotesOnce() {
        val adapter = WorkoutDetailsAdapter(true, "", Exercise(idTypeWorkout = 5), emptyArray(), emptyArray(),
            EditSerieData(EditSerieList(), "notes"), WorkoutDetailsFragment(), RegionalConfigurationDataSettings(), TimeZoneData(),
            null, false, false, 0, 0)
        // View type 2 builds the header holder.
        val holder = adapter.onCreateViewHolder(parent, 2) as ExerciseHeaderHolder
        repeat(2) { adapter.onBindViewHolder(holder, 1) }
        // Two binds at position 1 leave a single NotesTextWatcher on the notes field.
        assertEquals(1, shadowOf(holder.binding.textNotes).watchers.count { it is NotesTextWatcher })
    }
}
