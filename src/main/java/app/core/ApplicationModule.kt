package app.core

import com.telteno.ms.hawaiian_telcom2.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * Application-wide singletons that no other module defines: the settings interface over the
 * settings single of ServiceModule2, the device-admin feature, managed-configuration restrictions,
 * the user-agent builder, the cosmos request factory, the network state, the connectivity watcher,
 * the image loader, the expiration banner's dismissal flag and the install-referrer attribution.
 */
class ApplicationModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<SettingsStore2> { get<SettingsStore>() }
        module.single<FeatureController> { DeviceAdminController(androidContext()) }
        module.single<BundleSource> { RestrictionsWatcher(androidContext()) }
        module.single {
            val config = get<ConfigSource>()
            UserAgentBuilder(androidContext(), config.getProductName(), config.getPartnerName())
        }
        module.single { CosmosRequestFactory(get(), false) }
        module.single<TimeLimitControl> { NetworkStateChecker(androidContext()) }
        module.single<Scheduler> { ConnectivityWatcher(androidContext(), get()) }
        module.single<ImageLoader> { ImageLoader2() }
        module.single { DeviceNaggingDismissalUseCase() }
        module.single<NotificationController> { NotificationControllerImpl(androidContext()) }
        module.single { ActivityMonitor(androidContext()) }
        // Banking protection's browser state (family): the browser and safe search start on, the
        // banking test page is the companion browser's local page; Cosmos settings update them.
        module.single<AboutSafeBankingService> {
            BrowserStateRepository(true, true, com.telteno.browser.BrowserActivity.SAFE_BANKING_TEST_URL, get())
        }
        // No promotion id is configured in this build: "" leaves the promotion to the launcher app.
        module.single<AccountController> {
            InstallReferrerPresenter(get(), androidContext(), androidContext().getString(R.string.ATTRIBUTION_URL), "")
        }
    }
}
