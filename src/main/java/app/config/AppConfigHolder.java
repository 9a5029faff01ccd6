package app.config;

import di.DependencyModule;

/**
 * Shared module container built once, when this class is first loaded.
 */
public abstract class AppConfigHolder {
    public static final DependencyModule config;

    // Builds the module and applies its declaration block to it.
    static {
        ConfigModuleDefinition initializer = ConfigModuleDefinition.INSTANCE;
        DependencyModule configBuilder = new DependencyModule(false);
        initializer.invoke(configBuilder);
        // Published only after the block has run; if invoke throws, class initialization fails
        // instead.
        config = configBuilder;

    }
}
