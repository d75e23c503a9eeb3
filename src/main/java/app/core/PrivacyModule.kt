package app.core

import org.koin.dsl.module

/**
 * Koin definitions of the privacy (VPN) use cases that no registrar defines. The privacy feature
 * itself (PrivacyRepository = VpnManager) is BrowserModule's single.
 */
val privacyModule = module {
    factory { ObserveVpnTutorialVisibleUseCase(get()) }
    factory { WritePrivacyStateChangeTimestampToCosmosUseCase(get(), get()) }
    factory { StartCountdownTimerUseCase(get()) }
    factory { AllSitesUseCase(get()) }
    factory { SetFlagCacheUseCase(get()) }
}
