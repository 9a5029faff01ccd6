package app.bootstrap;

import di.DependencyModule;

/**
 * Shared module container built once, when this class is first loaded.
 */
public abstract class ConfigHolder {
    public static final DependencyModule config;

    // Builds the module and applies its declaration block to it.
    static {
        BootstrapModuleDefinition initializer = BootstrapModuleDefinition.INSTANCE;
        DependencyModule configBuilder = new DependencyModule(false);
        initializer.invoke(configBuilder);
        // Published only after the block has run; if invoke throws, class initialization fails
        // instead.
        config = configBuilder;

    }
}
