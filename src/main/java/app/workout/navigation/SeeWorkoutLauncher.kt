/*
 * Opens SeeWorkoutActivity for a workout in a program, passing its id and two flags as intent
 * extras.
 */
package app.workout.navigation

import android.content.Context
import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutDestination
import com.zalnerix.workout.activities.SeeWorkoutActivity

class SeeWorkoutLauncher(
    private val context: Context
) : (WorkoutItemInProgram.WorkoutInProgram, Boolean, Boolean) -> Unit {
    override fun invoke(
        workoutInProgram: WorkoutItemInProgram.WorkoutInProgram,
        isActiveEvent: Boolean,
        isEditAvailable: Boolean
    ) {
        val intent = Intent(context, SeeWorkoutActivity::class.java).apply {
            putExtra("workoutId", workoutInProgram.idWorkout)
            putExtra(
                "destination",
                WorkoutDestination.WORKOUT_WITHOUT_LOCAL_SAVEABLE.id
            )
            // Both booleans are forwarded unchanged; only the workout id is taken from
            // workoutInProgram.
            putExtra("isActiveEvent", isActiveEvent)
            putExtra("isEditAvailable", isEditAvailable)
        }
        context.startActivity(intent)
    }
}
