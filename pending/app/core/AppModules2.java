package app.core;

import java.util.Arrays;
import java.util.List;

/**
 * Every module is built once, during class initialization. If any definition throws in the static
 * block, the class fails to initialize and getModules can never be reached.
 */
public final class AppModules2 {
    private static final ModuleBuilder applicationModule;
    private static final ModuleBuilder contextServicesModule;
    private static final ModuleBuilder loginModule;
    private static final List<ModuleBuilder> modules;
    private static final ModuleBuilder panelRegistrarModule;
    private static final ModuleBuilder playerModule;
    private static final ModuleBuilder primaryScreenModule;
    private static final ModuleBuilder quaternaryScreenModule;
    private static final ModuleBuilder repositoryModule;
    private static final ModuleBuilder screenConfigOne;
    private static final ModuleBuilder screenConfigThree;
    private static final ModuleBuilder screenConfigTwo;
    private static final ModuleBuilder screenRegistrarModule;
    private static final ModuleBuilder secondaryScreenModule;
    private static final ModuleBuilder serviceModuleRegistry;
    private static final ModuleBuilder serviceRegistrarModule;
    private static final ModuleBuilder sessionModule;
    private static final ModuleBuilder settingsScreenModule;
    private static final ModuleBuilder tertiaryScreenModule;

    static {
        // Each module starts as an empty builder and is filled by exactly one definition's invoke
        // before it is stored. The list holds the builder, not the definition.
        ModuleBuilder primaryScreenBuilder = new ModuleBuilder(false, false);
        new PrimaryScreenRegistrar().invoke(primaryScreenBuilder);
        primaryScreenModule = primaryScreenBuilder;
        ModuleBuilder repositoryBuilder = new ModuleBuilder(false, false);
        new RepositoryModuleDefinition().invoke(repositoryBuilder);
        repositoryModule = repositoryBuilder;
        ModuleBuilder playerBuilder = new ModuleBuilder(false, false);
        new PlayerModuleDefinition().invoke(playerBuilder);
        playerModule = playerBuilder;
        ModuleBuilder tertiaryScreenBuilder = new ModuleBuilder(false, false);
        new TertiaryScreenRegistrar().invoke(tertiaryScreenBuilder);
        tertiaryScreenModule = tertiaryScreenBuilder;
        ModuleBuilder settingsScreenBuilder = new ModuleBuilder(false, false);
        new SettingsScreenRegistrar().invoke(settingsScreenBuilder);
        settingsScreenModule = settingsScreenBuilder;
        ModuleBuilder serviceRegistrarBuilder = new ModuleBuilder(false, false);
        new ServiceRegistrar().invoke(serviceRegistrarBuilder);
        serviceRegistrarModule = serviceRegistrarBuilder;
        ModuleBuilder screenRegistrarBuilder = new ModuleBuilder(false, false);
        new ScreenRegistrar().invoke(screenRegistrarBuilder);
        screenRegistrarModule = screenRegistrarBuilder;
        ModuleBuilder panelRegistrarBuilder = new ModuleBuilder(false, false);
        new PanelRegistrar().invoke(panelRegistrarBuilder);
        panelRegistrarModule = panelRegistrarBuilder;
        ModuleBuilder quaternaryScreenBuilder = new ModuleBuilder(false, false);
        new QuaternaryScreenRegistrar().invoke(quaternaryScreenBuilder);
        quaternaryScreenModule = quaternaryScreenBuilder;
        ModuleBuilder applicationBuilder = new ModuleBuilder(false, false);
        new ApplicationModule().invoke(applicationBuilder);
        applicationModule = applicationBuilder;
        ModuleBuilder screenConfigThreeBuilder = new ModuleBuilder(false, false);
        new ScreenConfigThree().invoke(screenConfigThreeBuilder);
        screenConfigThree = screenConfigThreeBuilder;
        ModuleBuilder serviceModuleRegistryBuilder = new ModuleBuilder(false, false);
        new ServiceModuleRegistry().invoke(serviceModuleRegistryBuilder);
        serviceModuleRegistry = serviceModuleRegistryBuilder;
        ModuleBuilder sessionBuilder = new ModuleBuilder(false, false);
        new SessionModuleDefinition().invoke(sessionBuilder);
        sessionModule = sessionBuilder;
        ModuleBuilder screenConfigTwoBuilder = new ModuleBuilder(false, false);
        new ScreenConfigTwo().invoke(screenConfigTwoBuilder);
        screenConfigTwo = screenConfigTwoBuilder;
        ModuleBuilder contextServicesBuilder = new ModuleBuilder(false, false);
        new ContextServicesModuleDefinition().invoke(contextServicesBuilder);
        contextServicesModule = contextServicesBuilder;
        ModuleBuilder secondaryScreenBuilder = new ModuleBuilder(false, false);
        new SecondaryScreenRegistrar().invoke(secondaryScreenBuilder);
        secondaryScreenModule = secondaryScreenBuilder;
        ModuleBuilder screenConfigOneBuilder = new ModuleBuilder(false, false);
        new ScreenConfigOne().invoke(screenConfigOneBuilder);
        screenConfigOne = screenConfigOneBuilder;
        ModuleBuilder loginBuilder = new ModuleBuilder(false, false);
        new LoginModule().invoke(loginBuilder);
        loginModule = loginBuilder;
        // This builder has no field of its own, so the returned list is the only way to reach it.
        ModuleBuilder serviceBuilder = new ModuleBuilder(false, false);
        new ServiceModuleDefinition().invoke(serviceBuilder);
        // The list holds 19 builders in the order they were filled. Arrays.asList keeps the
        // array's size, so add or remove throws UnsupportedOperationException, while set writes
        // through to the backing array.
        modules = Arrays.asList(new ModuleBuilder[]{primaryScreenModule, repositoryModule, playerModule, tertiaryScreenModule, settingsScreenModule, serviceRegistrarModule, screenRegistrarModule, panelRegistrarModule, quaternaryScreenModule, applicationModule, screenConfigThree, serviceModuleRegistry, sessionModule, screenConfigTwo, contextServicesModule, secondaryScreenModule, screenConfigOne, loginModule, serviceBuilder});
    }

    /**
     * Returns the shared list itself, not a copy, so every caller sees the same 19 entries and any
     * set made by another caller.
     */
    public static final List<ModuleBuilder> getModules() {
        return modules;
    }
}
