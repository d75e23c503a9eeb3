package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * First observer on connectionState. Only CONNECTING acts; null and every other state are ignored.
 */
public final class ConnectingStateObserver<T> implements Observer<T> {
    final PrivacyProtectionUnlockedDialog dialog;

    public ConnectingStateObserver(PrivacyProtectionUnlockedDialog privacyProtectionUnlockedDialog) {
        this.dialog = privacyProtectionUnlockedDialog;
    }

    @Override
    public final void onChanged(T value) {
        ConnectionState connectionState = (ConnectionState) value;
        if (connectionState != null) {
            switch (connectionState) {
                case CONNECTING: {
                    // Show progress and wait for the connection attempt to finish.
                    PrivacyProtectionUnlockedDialog.access$showProgress(this.dialog);
                    LiveData<ConnectionState> connectionState2 = PrivacyProtectionUnlockedDialog.getViewModel(this.dialog).connectionState;
                    LifecycleOwner viewLifecycleOwner = this.dialog.getViewLifecycleOwner();
                    Preconditions2.checkExpression(viewLifecycleOwner, "viewLifecycleOwner");
                    // The retry observer is added on the same LiveData and first gets the current
                    // value, CONNECTING, which it ignores. It decides on the next state.
                    connectionState2.observe(viewLifecycleOwner, new VpnStatusRetryObserver(this));
                    break;
                }
                default:
                    break;
            }
        }
    }
}
