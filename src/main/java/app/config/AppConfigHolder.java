package app.config;

import org.koin.core.module.Module;

/**
 * Shared module container built once, when this class is first loaded.
 */
public abstract class AppConfigHolder {
    public static final Module config;

    // Builds the module and applies its declaration block to it.
    static {
        Module configBuilder = new Module(false);
        ConfigModuleDefinition.INSTANCE.invoke(configBuilder);
        // Published only after the block has run; if invoke throws, class initialization fails
        // instead.
        config = configBuilder;

    }
}
