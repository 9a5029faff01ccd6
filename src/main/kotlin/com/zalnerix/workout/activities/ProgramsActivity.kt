/*
 * Shows one program in ProgramNavHost. The "programId" extra is passed as a Koin parameter to the
 * ProgramWorkoutsViewModel. Callbacks send a workout click to ProgramWorkoutClickHandler, a String
 * route to navigate, a reload to viewModel.load(), and opening a workout to SeeWorkoutLauncher.
 * Several back and close callbacks finish the activity.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import app.workout.di.createViewModel
import app.workout.navigation.ProgramNavHost
import app.workout.navigation.ProgramWorkoutClickHandler
import app.workout.navigation.SeeWorkoutLauncher
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram.WorkoutInProgram
import org.koin.core.parameter.parametersOf
import programworkouts.ProgramWorkoutsViewModel

/** The program of the "programId" extra: its days, then a workout of it, opened in SeeWorkoutActivity. */
class ProgramsActivity : ComponentActivity() {
    lateinit var navController: NavHostController
    lateinit var viewModel: ProgramWorkoutsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty id, which is still passed to the view model.
        val programId = intent.getStringExtra("programId").orEmpty()
        viewModel = createViewModel({ this }, { parametersOf(programId) }, rootScope(), 1) as ProgramWorkoutsViewModel
        // Created before setContent, so every callback below captures the same controller.
        navController = workoutNavController()
        setContent {
            // The lambdas cast their arguments, so the host must pass a WorkoutInProgram, a String
            // program id and a Boolean editable flag. SeeWorkoutLauncher always gets false as its
            // second argument.
            ProgramNavHost(
                navController, { finish() }, viewModel, { finish() }, { _, _ -> navController.popBackStack() },
                { workout, idProgram -> ProgramWorkoutClickHandler(navController)(workout as WorkoutInProgram, idProgram as String) },
                { navController.navigate(it as String) }, { viewModel.load() }, { navController.popBackStack() },
                { workout, isEditable -> SeeWorkoutLauncher(this)(workout as WorkoutInProgram, false, isEditable as Boolean) },
                { finish() }, currentComposer, 0, 0,
            )
        }
    }
}
