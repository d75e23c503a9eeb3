/*
 * Declares a Koin module that wires the app's services: singletons for settings, configuration,
 * browser launching, deep links, permissions, init state and purchases, and factories for
 * feedback, crash handling, compliance and settings snapshots. Koin builds each single lazily on
 * first lookup and reuses it, while a factory builds a fresh object on every lookup.
 */
@file:JvmName("ServiceModule2")

package app.core

import android.content.Context
import com.telteno.browser.BrowserActivity
import com.telteno.core.settings.legacy.ParentalControlSettings
import com.telteno.ucf.utils.DeviceComplianceChecker
import org.koin.dsl.module

val moduleDeclaration = module {
    single<SettingsStore> {
        val context = get<Context>()
        // the build configuration is resolved before the settings are created
        get<ConfigSource>()
        SettingsStore(context)
    }

    single<ConfigSource> { AppConfig2(get()) }

    single<VisibilityListener> { DefaultBrowserChecker(get(), BrowserActivity::class.java.name) }

    // When the class reports no package, the fixed name string is passed instead.
    single<FinderSetupView> { BrowserLauncher(get(), get(), BrowserActivity::class.java.`package`?.name ?: "com.telteno.browser") }

    single<NavigationLauncher> { DeepLinkPendingIntents(get()) }

    // With no type argument, this single is registered and looked up under DeepLinkConfig itself.
    single { DeepLinkConfig(get()) }
    single<LabelProvider> { PinnedIssuerVerifier(get()) }

    factory<ActionListener> {
        get<Context>()
        val buildConfiguration = get<ConfigSource>()
        // ConfigSource is a single, so both lookups here return the same instance.
        FeedbackEmailSender(get(), get<ConfigSource>().getFeedbackUrl(), "SAFE Android Alpha feedback", buildConfiguration.getVersionName(), "Hawaiian")
    }

    single<PermissionRepository2> { PermissionRepository(get()) }
    single<InitStatusSource> { AppInitStateHolder() }
    single<PurchaseController2> { UninstallObserverManager(get()) }

    factory<Thread.UncaughtExceptionHandler> {
        val context = get<Context>()
        // The handler passed on is whichever default is installed when this factory is resolved,
        // so resolve it before setting the result as default.
        CrashLogHandler(Thread.getDefaultUncaughtExceptionHandler())
    }

    factory { DeviceComplianceChecker(get()) }
    factory { BackgroundRestrictionChecker(get()) }

    // The shared SettingsStore is combined with a new ParentalControlSettings and AntiTheftConfig
    // on each lookup.
    factory<Resolver> { SettingsSnapshotFactory(get<SettingsStore>(), ParentalControlSettings(), AntiTheftConfig(get())) }

}
