/*
 * Reacts to a connection state by leaving the dialog held by its ConnectingStateObserver.
 * CONNECTED and NO_NETWORK lead to the setup-succeeded screen, CONNECTING waits for the next
 * value, and null or any other state leads to the setup-failed screen. Each exit navigates first
 * and then dismisses the dialog.
 */
package app.core;

import androidx.lifecycle.Observer;

public final class VpnStatusRetryObserver<T> implements Observer<T> {
    private ConnectingStateObserver statusObserver;

    public VpnStatusRetryObserver(ConnectingStateObserver vpnStatusObserver) {
        this.statusObserver = vpnStatusObserver;
    }

    @Override
    public final void onChanged(T value) {
        ConnectionState connectionState = (ConnectionState) value;
        // A null state skips the switch and falls through to the failure path.
        if (connectionState != null) {
            switch (connectionState) {
                case CONNECTED:
                case NO_NETWORK:
                    PrivacyProtectionUnlockedDialog.getViewModel(this.statusObserver.dialog).navigateManuallyUseCase
                            .navigate(new NavigationRequest(Screen.PRIVACY_PROTECTION_SETUP_SUCCEEDED));
                    this.statusObserver.dialog.dismiss();
                    return;
                case CONNECTING:
                    return;
                // Any state not listed breaks out of the switch into the failure path below.
                default:
                    break;
            }
        }
        PrivacyProtectionUnlockedDialog.getViewModel(this.statusObserver.dialog).navigateManuallyUseCase
                .navigate(new NavigationRequest(Screen.PRIVACY_PROTECTION_SETUP_FAILED));
        this.statusObserver.dialog.dismiss();
    }
}
