package app.bootstrap

import org.koin.core.module.Module

/** The app's view models, each made for the screen that asks for it. */
object BootstrapModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        // issue 4 (settings)

        // issue 5 (diet, diary, health)

        // issue 6 (training)
        module.factory { workoutviewmodel.WorkoutViewModel(get()) }
        module.factory { workoutviewmodel.WorkoutDetailsViewModel(get()) }
        module.factory { workoutviewmodel.AddOrReplaceExerciseViewModel(get()) }

        // issue 7 (shop, routines)

        // issue 8 (profile, chat, polls)

        // issue 9 (home actions)

        // issue 10 (screen callbacks)

        // issue 11 (launchers, navigation)

        // issue 12 (workouts, programs)
    }
}
