/*
 * Mirrors toggleState onto the main switch, where null leaves the switch as it is. The title is
 * always rebuilt from whatever the switch then shows.
 */
package app.core

import androidx.lifecycle.Observer

internal class ToggleStateObserver<T>(private val fragment: AntivirusSettingsFragment) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(toggleState: T) {
        (toggleState as Boolean?)
                ?.let { fragment.virusToggleSwitch.isChecked = it }

        fragment.virusToggleTitle.text = fragment.toggleText(fragment.virusToggleSwitch.isChecked)
    }
}
