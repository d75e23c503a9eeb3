/*
 * Handles check changes on the main antivirus switch. On a touch while provisioning is AVAILABLE,
 * it calls activate. Otherwise, if the view model's toggle state differs from the switch, it calls
 * setActive, refreshes the title and logs the event. A matching state on a touch does nothing. A
 * change made in code never logs; it still calls setActive only on a mismatch and always refreshes
 * the title.
 */
package app.core

import android.widget.CompoundButton

internal class MeteredToggleListener(private val fragment: AntivirusSettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only changes made by the user are reported; if the feature is merely available, it is activated instead
        when (fragment.virusToggleSwitch.isPressed) {
            true -> when {
                fragment.antivirusSettingsViewModel.provisioningState == ProvisioningState.AVAILABLE -> fragment.antivirusSettingsViewModel.activate()
                // Comparing with toggleState skips calls when the switch merely mirrors the view
                // model. A null state differs from both values: with null and isChecked false,
                // setActive(false) runs.
                fragment.antivirusSettingsViewModel.toggleState.value != isChecked -> {
                    fragment.antivirusSettingsViewModel.setActive(isChecked)
                    fragment.virusToggleTitle.text = fragment.toggleText(isChecked)
                    fragment.reporter.logEvent(
                            fragment.screenName,
                            "settings_av_activated_action",
                            fragment.reporter.toEventData("av_activated", isChecked),
                            null,
                            false)
                }
                else -> Unit
            }
            else -> {
                // This guard stops a value set by ToggleStateObserver from being sent back to the
                // view model.
                if (fragment.antivirusSettingsViewModel.toggleState.value != isChecked) {
                    fragment.antivirusSettingsViewModel.setActive(isChecked)
                }
                fragment.virusToggleTitle.text = fragment.toggleText(isChecked)
            }
        }
    }
}
