package app.bootstrap

import org.koin.core.module.Module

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
        module.factory { params -> app.workout.viewmodel.NotificationViewModel(params.get(), get()) }
        module.factory { app.workout.editor.WorkoutEditViewModel() }
        module.factory { viewmodel.WorkoutEditViewModelImpl(get()) }
        module.factory { params -> programworkouts.ProgramWorkoutsViewModel(params.get(), get()) }
        module.factory { exercises.ExercisesViewModel(get()) }
        module.factory { programs.ProgramsViewModel() }
        module.factory { training.TrainingViewModel() }
        module.factory { training.TrainingSessionViewModel() }
        module.factory { training.TrainingHistoryViewModel() }
        module.factory { workouts.WorkoutSummaryViewModel() }
        module.factory { workouts.WorkoutSeriesViewModel() }
        module.factory { workouts.WorkoutExerciseViewModel() }
        module.factory { workouts.WorkoutSettingsViewModel() }
    }
}
