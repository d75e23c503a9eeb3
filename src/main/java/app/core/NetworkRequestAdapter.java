/*
 * Passes a controller status result on to the SDK's network request callback. Success is reported
 * as VpnController.getSuccessResult(), failure passes the error result through, and a null
 * callback turns both into no-ops.
 */
package app.core;

import com.telteno.vpn.sdk.FSVpn;

public final class NetworkRequestAdapter implements VpnController.StatusCallback {
    private FSVpn.NetworkRequestCallback callback;

    public NetworkRequestAdapter(FSVpn.NetworkRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        if (this.callback != null) {
            this.callback.onRequestFinished(VpnController.getSuccessResult());
        }
    }

    @Override
    public final void onFailure(NetworkErrorResult e) {
        if (this.callback != null) {
            this.callback.onRequestFinished(e);
        }
    }
}
