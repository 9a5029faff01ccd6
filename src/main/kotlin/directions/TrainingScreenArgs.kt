package directions

import android.os.Bundle
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.workout.Execution

/** An exercise's earlier sessions: the exercise, its executions, and how the session it is in stands. */
class HistoricalSessionsArgs(
    @JvmField val exercise: Exercise,
    @JvmField val executions: Array<Execution>,
    @JvmField val editable: Boolean,
    @JvmField val completed: Boolean,
) {
    /**
     * Each read builds a new Bundle; these keys must stay the same as the ones fromBundle reads.
     */
    val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("exercise", exercise)
            putSerializable("executions", executions)
            putBoolean("editable", editable)
            putBoolean("completed", completed)
        }

    companion object {
        /**
         * Reads back what arguments wrote. A missing exercise or executions key fails its cast,
         * and a missing boolean reads as false.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle) = HistoricalSessionsArgs(
            bundle.getSerializable("exercise") as Exercise, bundle.getSerializable("executions") as Array<Execution>,
            bundle.getBoolean("editable"), bundle.getBoolean("completed"),
        )
    }
}

/**
 * The add or replace screen's arguments: mode 1 replaces the element's exercise; any other adds to
 * the element's workout day. This app's workouts have numbered sessions, a day each.
 */
class AddOrReplaceExerciseArgs(@JvmField val mode: Int, @JvmField val element: Element) {
    data class Element(val exercise: Exercise?, val idWorkoutHeader: Int, val numberDay: Int, val numberWeek: Int)
}
