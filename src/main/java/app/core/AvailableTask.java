/*
 * Carries an onAvailable event to the handler's thread, where run passes the network to the
 * listener only if the monitor is still registered.
 */
package app.core;

import android.net.Network;

final class AvailableTask implements Runnable {
    private CallbackForwarder forwarder;
    private Network network;

    AvailableTask(CallbackForwarder forwarder, Network network) {
        this.forwarder = forwarder;
        this.network = network;
    }

    @Override
    public final void run() {
        if (forwarder.monitor.registered) {
            forwarder.monitor.listener.onAvailable(network);
        }
    }
}
