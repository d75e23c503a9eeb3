package app.core

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * View models that screens resolve and no other module defines: welcome (start-up), web login,
 * VPN tutorial (start-up), browsing status, protection log, tracking statistics, the status screens' shield,
 * subscription banner, privacy card and card routing (the last two through their definition
 * lambdas, which no module registered), VPN site selection.
 */
class LoginModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // The welcome description has no source in the app: empty, the screen shows its own text.
        module.viewModel { WelcomeViewModel(get(), get(), get(), "", get()) }
        module.viewModel { BrowserStatusViewModel(androidContext(), get(), get(), get(), get(), get(), get()) }
        module.factory { IsDefaultBrowserWarningRequiredUseCase(androidContext()) }
        module.factory { OpenSafeBrowserUseCase(get()) }
        module.factory { SetDefaultBrowserUseCase(androidContext()) }
        module.viewModel { ProtectionLogViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        module.viewModel { TrackingStatisticsViewModel(get()) }
        module.viewModel { ProtectionStatusViewModel(androidContext(), get()) }
        module.viewModel { GroupExpiryViewModel(get(), get(), get(), get()) }
        module.viewModel { LoginCoordinator(androidContext(), get(), get(), get()) }
        module.viewModel { VpnTutorialViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        module.viewModel<PrivacyViewModel2> { ScreenConfigFourItemsOne.INSTANCE.invoke(this, it) }
        module.viewModel<VpnStatusViewModel2> { ScreenConfigFourItemsTen.INSTANCE.invoke(this, it) }
        module.viewModel { SiteSelectionViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    }
}
