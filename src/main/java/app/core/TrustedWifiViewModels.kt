package app.core

import androidx.lifecycle.MutableLiveData

/*
 * The trusted Wi-Fi screen (TrustedWifiFragment) names its view model's members differently from
 * TrustedWifiViewModel2 (the class ScreenConfigThreeItemsOne builds for it). These are its names.
 */

/** The networks the user ticked (saved with the save button). */
val TrustedWifiViewModel2.trustedSsids: MutableSet<String>? get() = selectedWifis

/** True while the ticked networks differ from the stored ones. */
val TrustedWifiViewModel2.showSaveButton: MutableLiveData<Boolean> get() = trustedWifiFlag

val TrustedWifiViewModel2.analytics: TelemetryReporter get() = tracking

val TrustedWifiViewModel2.repository: SetTrustedWifisUseCase get() = setTrustedWifisUseCase

/** Recomputes whether the ticked networks changed. */
fun TrustedWifiViewModel2.refresh() = updateConnected()

fun SetTrustedWifisUseCase.save(ssids: Set<String>) {
    launch(ssids)
}

fun TelemetryReporter.logEvent(eventCategory: String, eventAction: String, eventName: String?, eventValue: Long?, isUserAction: Boolean) =
    trackEvent(eventCategory, eventAction, null, null, isUserAction)

/** The networks listed (the stored trusted ones). */
val PrivacyTrustedWifiStatus.wifis: List<PrivacyTrustedWifiStatus.WifiStatus> get() = trustedWifiList

/** The network the device is on, shown first. */
val PrivacyTrustedWifiStatus.changedWifi: PrivacyTrustedWifiStatus.WifiStatus? get() = currentWifi

/** Whether the networks' protection (password) could be read. */
val PrivacyTrustedWifiStatus.hasPassword: Boolean get() = protectedStatusKnown

val PrivacyTrustedWifiStatus.WifiStatus.ssid: String get() = displaySSID

val PrivacyTrustedWifiStatus.WifiStatus.isSecured: Boolean get() = isProtected
