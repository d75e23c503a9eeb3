package app.core

import app.core.PrivacySettings.PrivacyKey

internal class VpnConnectionStateHandler(
        private val observer: VpnConnectionStatusObserver,
        result: Result<ConnectionState>) : Function1<ConnectionState, Unit> {

    override fun invoke(it: ConnectionState) {

        when(it) {

            ConnectionState.DISCONNECTED, ConnectionState.CONNECTED, ConnectionState.PAUSED -> {

                if (observer.vpnManager.startedFlag.get().value as? Boolean ?: false == false) {

                    observer.vpnManager.preferences().write<Boolean>(

                            PrivacyKey.VPN_PERMISSION_GRANTED_PREVIOUSLY,
                            true
                    )

                    observer.vpnManager.startedFlag.get().postValue(true)
                }

                observer.vpnManager.permissionFlag.get().postValue(true)
            }

            ConnectionState.ERROR_AUTH_FAILED -> {

                if (observer.vpnManager.startedFlag.get().value as? Boolean != false) {

                    observer.vpnManager.startedFlag.get().postValue(false)

                    observer.vpnManager.preferences().write<Boolean>(

                            PrivacyKey.VPN_USER_INITIATED,
                            false
                    )
                }

                observer.vpnManager.permissionFlag.get().postValue(false)
            }

            else -> {}
        }
    }
}
