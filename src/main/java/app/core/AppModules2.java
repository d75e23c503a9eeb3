/*
 * Builds the application's Koin modules once, when this class is first initialized, and exposes
 * them as one list for startup code to load. Each module starts empty and is handed to a
 * definition lambda, whose invoke declares bindings on it. The static block does this for nineteen
 * lambdas in a fixed order. The list keeps the modules in that same order, and getModules returns
 * that one shared list on every call.
 */
package app.core;

import java.util.Arrays;
import java.util.List;
import org.koin.core.module.Module;

/**
 * Holds only static state and has no instance members, so it is used only through getModules.
 */
public final class AppModules2 {
    private static final Module applicationModule;
    private static final Module contextServicesModule;
    private static final Module loginModule;
    /**
     * Holds nineteen entries: the eighteen module fields in this class plus one module that has no
     * field of its own.
     */
    private static final List<Module> modules;
    private static final Module panelRegistrarModule;
    private static final Module playerModule;
    private static final Module primaryScreenModule;
    private static final Module quaternaryScreenModule;
    private static final Module repositoryModule;
    private static final Module screenConfigOne;
    private static final Module screenConfigThree;
    private static final Module screenConfigTwo;
    private static final Module screenRegistrarModule;
    private static final Module secondaryScreenModule;
    private static final Module serviceModuleRegistry;
    private static final Module serviceRegistrarModule;
    private static final Module sessionModule;
    private static final Module settingsScreenModule;
    private static final Module tertiaryScreenModule;

    static {
        // Runs once, during class initialization. If any definition lambda throws here, class
        // initialization fails and every later use of this class fails too. A bad binding
        // therefore shows up at the first call to getModules, not where the binding is written.
        Module primaryScreenBuilder = new Module(false, false);
        // The lambda declares its bindings into the module it is handed, and only then is the
        // module assigned to its field. The field therefore never holds a partly filled module.
        new PrimaryScreenRegistrar().invoke(primaryScreenBuilder);
        primaryScreenModule = primaryScreenBuilder;
        Module repositoryBuilder = new Module(false, false);
        new RepositoryModuleDefinition().invoke(repositoryBuilder);
        repositoryModule = repositoryBuilder;
        Module playerBuilder = new Module(false, false);
        new PlayerModuleDefinition().invoke(playerBuilder);
        playerModule = playerBuilder;
        Module tertiaryScreenBuilder = new Module(false, false);
        new TertiaryScreenRegistrar().invoke(tertiaryScreenBuilder);
        tertiaryScreenModule = tertiaryScreenBuilder;
        Module settingsScreenBuilder = new Module(false, false);
        new SettingsScreenRegistrar().invoke(settingsScreenBuilder);
        settingsScreenModule = settingsScreenBuilder;
        Module serviceRegistrarBuilder = new Module(false, false);
        new ServiceRegistrar().invoke(serviceRegistrarBuilder);
        serviceRegistrarModule = serviceRegistrarBuilder;
        Module screenRegistrarBuilder = new Module(false, false);
        new ScreenRegistrar().invoke(screenRegistrarBuilder);
        screenRegistrarModule = screenRegistrarBuilder;
        Module panelRegistrarBuilder = new Module(false, false);
        new PanelRegistrar().invoke(panelRegistrarBuilder);
        panelRegistrarModule = panelRegistrarBuilder;
        Module quaternaryScreenBuilder = new Module(false, false);
        new QuaternaryScreenRegistrar().invoke(quaternaryScreenBuilder);
        quaternaryScreenModule = quaternaryScreenBuilder;
        Module applicationBuilder = new Module(false, false);
        new ApplicationModule().invoke(applicationBuilder);
        applicationModule = applicationBuilder;
        Module screenConfigThreeBuilder = new Module(false, false);
        new ScreenConfigThree().invoke(screenConfigThreeBuilder);
        screenConfigThree = screenConfigThreeBuilder;
        Module serviceModuleRegistryBuilder = new Module(false, false);
        new ServiceModuleRegistry().invoke(serviceModuleRegistryBuilder);
        serviceModuleRegistry = serviceModuleRegistryBuilder;
        Module sessionBuilder = new Module(false, false);
        new SessionModuleDefinition().invoke(sessionBuilder);
        sessionModule = sessionBuilder;
        Module screenConfigTwoBuilder = new Module(false, false);
        new ScreenConfigTwo().invoke(screenConfigTwoBuilder);
        screenConfigTwo = screenConfigTwoBuilder;
        Module contextServicesBuilder = new Module(false, false);
        new ContextServicesModuleDefinition().invoke(contextServicesBuilder);
        contextServicesModule = contextServicesBuilder;
        Module secondaryScreenBuilder = new Module(false, false);
        new SecondaryScreenRegistrar().invoke(secondaryScreenBuilder);
        secondaryScreenModule = secondaryScreenBuilder;
        Module screenConfigOneBuilder = new Module(false, false);
        new ScreenConfigOne().invoke(screenConfigOneBuilder);
        screenConfigOne = screenConfigOneBuilder;
        Module loginBuilder = new Module(false, false);
        new LoginModule().invoke(loginBuilder);
        loginModule = loginBuilder;
        // This module is filled like the others but is never stored in a field, so the list below
        // is the only way to reach it.
        Module serviceBuilder = new Module(false, false);
        new ServiceModuleDefinition().invoke(serviceBuilder);
        // Arrays.asList returns a fixed-size list backed by the array. A set call replaces the
        // entry for every caller, while add or remove throws UnsupportedOperationException. The
        // order follows construction order, and the module without a field comes last as the
        // nineteenth entry.
        modules = Arrays.asList(new Module[]{primaryScreenModule, repositoryModule, playerModule, tertiaryScreenModule, settingsScreenModule, serviceRegistrarModule, screenRegistrarModule, panelRegistrarModule, quaternaryScreenModule, applicationModule, screenConfigThree, serviceModuleRegistry, sessionModule, screenConfigTwo, contextServicesModule, secondaryScreenModule, screenConfigOne, loginModule, serviceBuilder});
    }

    /**
     * Returns the same list instance on every call, not a copy.
     */
    public static final List<Module> getModules() {
        return modules;
    }
}
