/*
 * Navigation callback that opens the workout detail route for a workout chosen inside a program.
 */
package app.workout.navigation

import androidx.navigation.NavHostController
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import screens.WorkoutDetailArgs

class ProgramWorkoutClickHandler(
    private val navController: NavHostController
) : (WorkoutItemInProgram.WorkoutInProgram, String) -> Unit {
    override fun invoke(workout: WorkoutItemInProgram.WorkoutInProgram, idProgram: String) {
        // isEditable is always false here, so this path never opens the detail in editable mode.
        val route = WorkoutDetailDestination.createRoute(
            WorkoutDetailArgs(
                idWorkout = workout.idWorkout,
                idProgram = idProgram,
                isEditable = false
            )
        )
        navController.navigate(route)
    }
}
