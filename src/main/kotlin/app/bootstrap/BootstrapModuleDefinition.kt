package app.bootstrap

import org.koin.core.module.Module

/** The app's view models, each made for the screen that asks for it. */
object BootstrapModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        // issue 4 (settings)

        // issue 5 (diet, diary, health)
        module.factory { dietviewmodels.DietLOPDViewModel(get()) }
        module.factory { dietviewmodels.GenerateDietViewModel(get(), get()) }
        module.factory { com.zalnerix.home.diary.DiaryViewModel(get()) }
        module.factory { healthviewmodels.WeighViewModel(get()) }
        module.factory { healthviewmodels.BasculeConfigViewModel(get()) }
        module.factory { healthviewmodels.ManualRegisterWeightViewModel(get(), get()) }
        module.factory { healthviewmodels.WeightDetailsViewModel(get(), get()) }
        module.factory { viewmodel.HealthTestViewModel(get()) }

        // issue 6 (training)

        // issue 7 (shop, routines)

        // issue 8 (profile, chat, polls)

        // issue 9 (home actions)

        // issue 10 (screen callbacks)

        // issue 11 (launchers, navigation)

        // issue 12 (workouts, programs)
    }
}
