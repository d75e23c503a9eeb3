/*
 * Casts each connection-type update to a nullable ConnectionType and passes it to
 * updateMeteredState.
 */
package app.core

import androidx.lifecycle.Observer

internal class MeteredStateObserver<T>(private val fragment: AntivirusSettingsFragment) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(connectionType: T) {
        fragment.updateMeteredState(connectionType as ConnectionType?)
    }
}
