/*
 * Holds an onLinkPropertiesChanged event posted from another thread. On the handler's thread, run
 * forwards the network and properties only if the monitor has not been unregistered in the
 * meantime.
 */
package app.core;

import android.net.LinkProperties;
import android.net.Network;

final class LinkPropertiesTask implements Runnable {
    private CallbackForwarder forwarder;
    private Network network;
    private LinkProperties properties;

    LinkPropertiesTask(CallbackForwarder forwarder, Network network, LinkProperties properties) {
        this.forwarder = forwarder;
        this.network = network;
        this.properties = properties;
    }

    @Override
    public final void run() {
        if (forwarder.monitor.registered) {
            forwarder.monitor.listener.onLinkPropertiesChanged(network, properties);
        }
    }
}
