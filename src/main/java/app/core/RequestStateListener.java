/*
 * One-shot listener that links a certificate manager response to an auth callback. A status report
 * means success. A result report means RequestFailed whatever its arguments. Either way the
 * listener removes itself from the controller, and a null callback is skipped.
 */
package app.core;

final class RequestStateListener implements CertificateManager.ResponseListener {
    private VpnController.AuthCallback callback;
    private VpnController controller;

    RequestStateListener(VpnController controller, VpnController.AuthCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onStatus(boolean cacheHit) {
        if (this.callback != null) {
            this.callback.onSuccess();
        }
        this.controller.removeResponseListener(this);
    }

    @Override
    public final void onResult(boolean authError, String errorMessage) {
        if (this.callback != null) {
            this.callback.onError(VpnController.AuthCallback.ErrorCode.RequestFailed);
        }
        this.controller.removeResponseListener(this);
    }
}
