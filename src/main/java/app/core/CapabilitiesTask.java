/*
 * Holds an onCapabilitiesChanged event posted from another thread. On the handler's thread, run
 * passes the network and capabilities to the listener only if the monitor is still registered.
 */
package app.core;

import android.net.Network;
import android.net.NetworkCapabilities;

final class CapabilitiesTask implements Runnable {
    private CallbackForwarder forwarder;
    private Network network;
    private NetworkCapabilities capabilities;

    CapabilitiesTask(CallbackForwarder forwarder, Network network, NetworkCapabilities capabilities) {
        this.forwarder = forwarder;
        this.network = network;
        this.capabilities = capabilities;
    }

    @Override
    public final void run() {
        if (this.forwarder.monitor.registered) {
            this.forwarder.monitor.listener.onCapabilitiesChanged(network, capabilities);
        }
    }
}
