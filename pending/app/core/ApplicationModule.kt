package app.core

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * Application-wide singletons that no other module defines: the settings interface over the
 * settings single of ServiceModule2, the device-admin feature, managed-configuration restrictions,
 * the user-agent builder, the cosmos request factory, the network state, the connectivity watcher
 * and the image loader.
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
    }
}
