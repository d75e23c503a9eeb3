package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/*
 * The VPN tutorial screen (VpnTutorialFragment) names its view model VPNTutorialViewModel; the
 * class is VpnTutorialViewModel. The members below are the screen's names for it.
 */

typealias VPNTutorialViewModel = VpnTutorialViewModel

/** The tutorial stays while true; false (connected, skipped, error) closes it. */
val VpnTutorialViewModel.vpnEnabled: MutableLiveData<Boolean> get() = shouldBeVisible

/** A profile that must keep privacy protection on cannot skip the tutorial. */
val VpnTutorialViewModel.shouldHideSkipButton: LiveData<Boolean> get() = privacyEnabled

/** Setting true skips the tutorial: it is marked shown and the start-up moves on. */
val VpnTutorialViewModel.skipRequested: MutableLiveData<Boolean> get() = SkipRequest(this)

private class SkipRequest(private val viewModel: VpnTutorialViewModel) : MutableLiveData<Boolean>() {
    override fun setValue(value: Boolean?) {
        super.setValue(value)
        if (value == true) {
            VpnTutorialViewModel.setVpnTutorialShown(viewModel)
            VpnTutorialViewModel.getAdvanceUseCase(viewModel).launch(java.lang.Boolean.TRUE)
        }
    }
}

/** The connect button: turns privacy protection on unless it is on already. */
fun VpnTutorialViewModel.connectVpn() {
    val result = isPrivacyTurnedOnUseCase.invoke(kotlin.Unit)
    if (result is Result.SuccessResult<*>) {
        PrivacyEnabledHandler(this).invoke(result.data as Boolean)
    }
}
