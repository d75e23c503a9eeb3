/*
 * Handles check changes on the metered-scan switch. isPressed separates a touch from a change made
 * in code, such as updateMeteredState. On a touch while provisioning is AVAILABLE, only activate
 * is called, and the connection type and title stay untouched. In every other case the type is
 * written as METERED when checked and UNMETERED when not, and the title is refreshed. Only a touch
 * also reports the choice to the reporter.
 */
package app.core

import android.widget.CompoundButton

internal class MeteredScanListener(private val fragment: AntivirusSettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only changes made by the user are reported; if the feature is merely available, it is activated instead
        when (fragment.virusMeteredScanSwitch.isPressed) {
            true -> {
                when {
                    fragment.antivirusSettingsViewModel.provisioningState == ProvisioningState.AVAILABLE -> fragment.antivirusSettingsViewModel.activate()
                    else -> {
                        fragment.antivirusSettingsViewModel.updateConnectionType(if (isChecked) ConnectionType.METERED else ConnectionType.UNMETERED)
                        fragment.virusMeteredScanTitle.text = fragment.meteredText(isChecked)
                        fragment.reporter.report(
                                fragment.screenName,
                                "settings_metered_scan_enabled_action",
                                fragment.reporter.createEvent("metered_scan_enabled", isChecked),

                                null,
                                false)
                    }
                }
            }
            else -> {
                // A change made in code also lands here. So a value pushed by MeteredStateObserver
                // is written back to the view model unchanged, and nothing is reported.
                fragment.antivirusSettingsViewModel.updateConnectionType(if (isChecked) ConnectionType.METERED else ConnectionType.UNMETERED)
                fragment.virusMeteredScanTitle.text = fragment.meteredText(isChecked)
            }
        }
    }
}
