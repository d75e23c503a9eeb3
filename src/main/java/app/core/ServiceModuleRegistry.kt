package app.core

import org.koin.core.module.Module

/**
 * Use cases over the scanner store, the permission repository, the clock and the privacy
 * sublicense that the view models resolve and no other module defines. Each resolve builds a new
 * one.
 */
class ServiceModuleRegistry : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory { AntiVirusCheck(get()) }
        module.factory { AntiVirusSwitchTask(get()) }
        module.factory { AntiVirusToggleAction(get()) }
        module.factory { ScanDateProvider(get()) }
        module.factory { ScanStartTask(get()) }
        module.factory { PermissionsCheck(get()) }
        module.factory { DateResponseReader(get()) }
        module.factory { ObserveVpnPurchasedUseCase(get()) }
        module.factory { OpenDeviceAdminPermissionUseCase(get()) }
        module.factory { SetXiaomiFamilyRulesOrFinderInstructionsShownUseCase(get()) }
        module.factory { GetSiteUseCase(get()) }
    }
}
