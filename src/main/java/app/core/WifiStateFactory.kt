package app.core

import androidx.lifecycle.MutableLiveData
/**
 * WIFI connection state factory
 */
class WifiStateFactory(internal val manager: VpnManager) : () -> MutableLiveData<PrivacyTrustedWifiStatus> {

    /**
     * Invoke new WifiStateSubscriber (LiveData) object
     */
    override fun invoke() = WifiStateSubscriber(this)
}
