/*
 * Enables or disables the main switch from toggleEnabled. The value is cast to a non-null Boolean.
 */
package app.core

import androidx.lifecycle.Observer

internal class ToggleEnabledObserver<T>(private val fragment: AntivirusSettingsFragment) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(toggleEnabled: T) {
        fragment.virusToggleSwitch.isEnabled = toggleEnabled as Boolean
    }
}
