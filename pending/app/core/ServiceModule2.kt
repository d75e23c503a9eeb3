@file:JvmName("ServiceModule2")

package app.core

import android.content.Context
import com.telteno.browser.BrowserActivity
import com.telteno.core.settings.ApplicationSettings
import com.telteno.core.settings.legacy.ParentalControlSettings
import com.telteno.ucf.utils.DeviceComplianceChecker
import org.koin.dsl.module

val moduleDeclaration = module {
    single<SettingsStore> {
        val context = get<Context>()
        // the build configuration is resolved before the settings are created
        get<BuildConfiguration>()
        ApplicationSettings(context)
    }

    single<BuildConfiguration> { AppBuildConfiguration(get()) }

    single<DefaultBrowserCheck> { DefaultBrowserChecker(get(), BrowserActivity::class.java.name) }

    // Class.package can be null, in which case the fixed package name is used.
    single<BrowserOpener> { BrowserLauncher(get(), get(), BrowserActivity::class.java.`package`?.name ?: "com.telteno.browser") }

    single<PendingIntentFactory> { DeepLinkPendingIntents(get()) }

    single { DeepLinkConfig(get()) }
    single<IssuerVerifier> { PinnedIssuerVerifier(get()) }

    factory<FeedbackSender> {
        get<Context>()
        val buildConfiguration = get<BuildConfiguration>()
        FeedbackEmailSender(get(), get<BuildConfiguration>().supportEmail(), "SAFE Android Alpha feedback", buildConfiguration.buildVersion(), "Hawaiian")
    }
    factory { SessionStore(get()) }

    single<PermissionSource> { PermissionRepository(get()) }
    single<AppInitState> { AppInitStateHolder() }
    single<UninstallObserver> { UninstallObserverManager(get()) }

    factory<Thread.UncaughtExceptionHandler> {
        val context = get<Context>()
        // The handler passed on is whichever default is installed when this factory is resolved,
        // so resolve it before setting the result as default. The path is null when external
        // storage is unavailable.
        CrashReporter(context, context.getExternalFilesDir(null)?.absolutePath, Thread.getDefaultUncaughtExceptionHandler())
    }

    factory { DeviceComplianceChecker(get()) }
    factory { BackgroundRestrictionChecker(get()) }

    // Relies on the SettingsStore single being built as ApplicationSettings. Binding another
    // SettingsStore type makes this cast throw ClassCastException.
    factory<SettingsSnapshotProvider> { SettingsSnapshotFactory(get<SettingsStore>() as ApplicationSettings, ParentalControlSettings(), AntiTheftConfig(get())) }

    factory { HttpClientHolder(get(), get<BuildConfiguration>().productName(), get<BuildConfiguration>().productVersion()) }
}
