package app.core;

final class RequestStateListener implements RequestMonitor.ResponseListener {
    private VpnController.AuthCallback callback;
    private VpnController controller;

    RequestStateListener(VpnController controller, VpnController.AuthCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(boolean cacheHit) {
        if (this.callback != null) {
            this.callback.onSuccess();
        }
        this.controller.removeRequestListener(this);
    }

    @Override
    public final void onFailure(boolean authError, String errorMessage) {
        if (this.callback != null) {
            this.callback.onError(VpnController.AuthCallback.ErrorCode.RequestFailed);
        }
        this.controller.removeRequestListener(this);
    }
}
