package app.core

import com.telteno.ucf.interfaces.privacy.ProtectionLogState

internal class StatusHandler(private val statusObserver: StatusObserver) : Function1<ProtectionLogState, Unit> {

    override fun invoke(config: ProtectionLogState) {

        if (config.enabled) {

            statusObserver.vpnManager.updateStatus()

        } else {

            statusObserver.vpnManager.clearStatus()
        }
    }
}
