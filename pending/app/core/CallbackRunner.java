/*
 * Runs VpnController.notifyStatus with the stored controller and callback and a null third
 * argument, so that call can be handed to anything that runs a Runnable.
 */
package app.core;

final class CallbackRunner implements Runnable {
    private VpnController controller;
    private VpnController.StatusCallback callback;

    CallbackRunner(VpnController controller, VpnController.StatusCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void run() {
        VpnController.notifyStatus(this.controller, this.callback, null);
    }
}
