/*
 * Receives system network callbacks for one NetworkMonitor and passes each event to the monitor's
 * listener, dropping it once the monitor is unregistered. Every callback first checks registered.
 * If it is not running on the handler's looper thread, it posts a task that repeats that check
 * there; otherwise it calls the listener directly. In one-shot mode only onAvailable gets through:
 * it unregisters the monitor first, and the other events are ignored.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

final class CallbackForwarder extends ConnectivityManager.NetworkCallback implements Runnable {
    /**
     * Shared with the task classes, which read its registered flag and listener when they run.
     */
    final NetworkMonitor monitor;
    CallbackForwarder(NetworkMonitor monitor) {
        this.monitor = monitor;
    }
    @Override
    public final void onAvailable(Network network) {
        if (!this.monitor.registered) {
            return;
        }
        // Unregistering here, before delivery, keeps any later event from reaching the listener in
        // one-shot mode.
        if (this.monitor.oneShot) {
            this.monitor.unregister();
        }
        // On API 26 and above, register passes this handler to the system, so events arrive on its
        // thread and skip the post.
        if (this.monitor.handler.getLooper().getThread() != Thread.currentThread()) {
            this.monitor.handler.post(new AvailableTask(this, network));
            return;
        }
        this.monitor.listener.onAvailable(network);
    }
    @Override
    public final void onLosing(Network network, int maxMsToLive) {
        if (!this.monitor.registered || this.monitor.oneShot) {
            return;
        }
        if (this.monitor.handler.getLooper().getThread() != Thread.currentThread()) {
            this.monitor.handler.post(new LosingTask(this, network, maxMsToLive));
            return;
        }
        this.monitor.listener.onLosing(network, maxMsToLive);
    }
    @Override
    public final void onLost(Network network) {
        if (!this.monitor.registered || this.monitor.oneShot) {
            return;
        }
        if (this.monitor.handler.getLooper().getThread() != Thread.currentThread()) {
            this.monitor.handler.post(new LostTask(this, network));
            return;
        }
        this.monitor.listener.onLost(network);
    }
    @Override
    public final void onUnavailable() {
        if (!this.monitor.registered || this.monitor.oneShot) {
            return;
        }
        if (this.monitor.handler.getLooper().getThread() != Thread.currentThread()) {
            // With no arguments to carry, the forwarder posts itself, and run delivers the event.
            this.monitor.handler.post(this);
            return;
        }
        this.monitor.listener.onUnavailable();
    }
    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        if (!this.monitor.registered || this.monitor.oneShot) {
            return;
        }
        if (this.monitor.handler.getLooper().getThread() != Thread.currentThread()) {
            this.monitor.handler.post(new CapabilitiesTask(this, network, capabilities));
            return;
        }
        this.monitor.listener.onCapabilitiesChanged(network, capabilities);
    }
    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties properties) {
        if (!this.monitor.registered || this.monitor.oneShot) {
            return;
        }
        if (this.monitor.handler.getLooper().getThread() != Thread.currentThread()) {
            this.monitor.handler.post(new LinkPropertiesTask(this, network, properties));
            return;
        }
        this.monitor.listener.onLinkPropertiesChanged(network, properties);
    }

    // Posted by onUnavailable to deliver the event on the handler's thread
    @Override
    public final void run() {
        if (this.monitor.registered) {
            this.monitor.listener.onUnavailable();
        }
    }
}
