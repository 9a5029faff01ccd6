package selection

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem

/** The elements picked in a workout's list, and what they are picked for. */
data class WorkoutSelection(val info: Any?, val items: List<WorkoutItem>)
