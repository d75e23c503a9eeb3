package app.core

/**
 * WIFI connection state factory
 */
class WifiStateFactory(internal val manager: VpnManager) : () -> MutableLiveData2<PrivacyTrustedWifiStatus> {

    /**
     * Invoke new WifiStateSubscriber (LiveData) object
     */
    override fun invoke() = WifiStateSubscriber(this)
}
