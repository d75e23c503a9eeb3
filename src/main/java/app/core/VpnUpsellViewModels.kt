package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/*
 * The VPN upsell loading screen (VpnUpsellLoadingFragment) names its view model
 * VPNUpsellLoadingViewModel; the class is VpnPurchasedViewModel. The members below are the
 * screen's names for it.
 */

typealias VPNUpsellLoadingViewModel = VpnPurchasedViewModel

/** Loading, then whether the VPN sublicense came after the purchase. */
val VpnPurchasedViewModel.progressResult: LiveData<Result<Boolean>> get() = purchasedLiveData

/** Setting a value asks for the sublicense again. */
val VpnPurchasedViewModel.loadRequest: MutableLiveData<Unit> get() = LoadRequest(this)

private class LoadRequest(private val viewModel: VpnPurchasedViewModel) : MutableLiveData<Unit>() {
    override fun setValue(value: Unit?) {
        super.setValue(value)
        viewModel.useCase.execute(Unit)
    }
}
