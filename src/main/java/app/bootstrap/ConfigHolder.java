package app.bootstrap;

import org.koin.core.module.Module;

/**
 * Shared module container built once, when this class is first loaded.
 */
public abstract class ConfigHolder {
    public static final Module config;

    // Builds the module and applies its declaration block to it.
    static {
        Module configBuilder = new Module(false);
        BootstrapModuleDefinition.INSTANCE.invoke(configBuilder);
        // Published only after the block has run; if invoke throws, class initialization fails
        // instead.
        config = configBuilder;

    }
}
