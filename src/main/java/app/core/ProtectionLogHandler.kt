/*
 * Reacts to a ProtectionLogState by telling the observer's VpnManager to update its status when
 * logging is enabled, and to clear it when disabled.
 */
package app.core

import com.telteno.ucf.interfaces.privacy.ProtectionLogState

internal class ProtectionLogHandler(private val statusObserver: ProtectionLogObserver) : Function1<ProtectionLogState, Unit> {

    override fun invoke(config: ProtectionLogState) {

        if (config.isEnabled) {

            statusObserver.vpnManager.updateStatus()

        } else {

            statusObserver.vpnManager.clearStatus()
        }
    }
}
