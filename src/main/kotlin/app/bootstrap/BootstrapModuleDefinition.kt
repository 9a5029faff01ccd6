package app.bootstrap

import app.workout.editor.WorkoutEditViewModel
import app.workout.viewmodel.NotificationViewModel
import exercises.ExercisesViewModel
import org.koin.core.module.Module
import programs.ProgramsViewModel
import programworkouts.ProgramWorkoutsViewModel
import training.TrainingHistoryViewModel
import training.TrainingSessionViewModel
import training.TrainingViewModel
import viewmodel.WorkoutEditViewModelImpl
import workouts.WorkoutExerciseViewModel
import workouts.WorkoutSeriesViewModel
import workouts.WorkoutSettingsViewModel
import workouts.WorkoutSummaryViewModel

/** The app's view models, each made for the screen that asks for it. */
object BootstrapModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        // issue 4 (settings)

        // issue 5 (diet, diary, health)

        // issue 6 (training)

        // issue 7 (shop, routines)

        // issue 8 (profile, chat, polls)

        // issue 9 (home actions)

        // issue 10 (screen callbacks)

        // issue 11 (launchers, navigation)

        // issue 12 (workouts, programs)
        module.factory { params -> NotificationViewModel(params.get(), get()) }
        module.factory { WorkoutEditViewModel() }
        module.factory { WorkoutEditViewModelImpl(get()) }
        module.factory { params -> ProgramWorkoutsViewModel(params.get(), get()) }
        module.factory { ExercisesViewModel(get()) }
        module.factory { ProgramsViewModel() }
        module.factory { TrainingViewModel() }
        module.factory { TrainingSessionViewModel() }
        module.factory { TrainingHistoryViewModel() }
        module.factory { WorkoutSummaryViewModel() }
        module.factory { WorkoutSeriesViewModel() }
        module.factory { WorkoutExerciseViewModel() }
        module.factory { WorkoutSettingsViewModel() }
    }
}
