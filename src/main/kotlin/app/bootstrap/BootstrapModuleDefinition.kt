package app.bootstrap

import app.poll.PollExperienceViewModel
import chatmodel.ConversationViewModel
import fennovia.FennoViaViewModel
import icebreaker.IcebreakerEditViewModel
import icebreaker.IcebreakerSettingsViewModel
import icebreaker.IcebreakerViewModel
import org.koin.core.module.Module
import videocall.VideoCallViewModel

/** The app's view models, each made for the screen that asks for it. */
object BootstrapModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        // issue 4 (settings)

        // issue 5 (diet, diary, health)

        // issue 6 (training)

        // issue 7 (shop, routines)

        // issue 8 (profile, chat, polls)
        module.factory { IcebreakerViewModel(get(), get(), get()) }
        module.factory { IcebreakerSettingsViewModel(get(), get(), get()) }
        module.factory { IcebreakerEditViewModel(get(), get()) }
        module.factory { ConversationViewModel(get()) }
        module.factory { VideoCallViewModel(get()) }
        module.factory { PollExperienceViewModel() }
        module.factory { FennoViaViewModel(get(), get()) }

        // issue 9 (home actions)

        // issue 10 (screen callbacks)

        // issue 11 (launchers, navigation)

        // issue 12 (workouts, programs)
    }
}
