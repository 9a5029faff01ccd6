package app.bootstrap

import org.koin.core.module.Module

/** The app's view models, each made for the screen that asks for it. */
object BootstrapModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
    }
}
