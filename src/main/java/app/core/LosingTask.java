/*
 * Carries an onLosing event to the handler's thread, passing maxMsToLive on unchanged, and
 * delivers it only while the monitor is still registered.
 */
package app.core;

import android.net.Network;

final class LosingTask implements Runnable {
    private CallbackForwarder forwarder;
    private Network network;
    private int maxMsToLive;

    LosingTask(CallbackForwarder forwarder, Network network, int maxMsToLive) {
        this.forwarder = forwarder;
        this.network = network;
        this.maxMsToLive = maxMsToLive;
    }

    @Override
    public final void run() {
        if (forwarder.monitor.registered) {
            forwarder.monitor.listener.onLosing(network, maxMsToLive);
        }
    }
}
