/*
 * Holds the registration state that CallbackForwarder and its posted tasks check. register sets
 * registered and hands the forwarder to ConnectivityManager; unregister removes the forwarder and
 * clears the flag.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;

// Registers a network callback and forwards its events to the listener on the handler's thread while registered.
final class NetworkMonitor {
    /**
     * Read on both the callback thread and the handler thread, hence volatile.
     */
    volatile boolean oneShot;
    volatile boolean registered;
    ConnectivityManager.NetworkCallback callback = new CallbackForwarder(this);
    ConnectivityManager.NetworkCallback listener;
    ConnectivityManager connectivityManager;
    Handler handler;
    NetworkMonitor(Handler handler, ConnectivityManager.NetworkCallback listener) {
        this.handler = handler;
        this.listener = listener;
    }

    final void register(ConnectivityManager connectivityManager, NetworkRequest request) {
        // Calling register again without unregister throws rather than registering the callback
        // twice.
        if (this.registered) {
            throw new RuntimeException();
        }
        this.connectivityManager = connectivityManager;
        // Set before the system call, so events arriving during registration are not dropped.
        this.registered = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            connectivityManager.registerNetworkCallback(request, this.callback, this.handler);
        } else {
            connectivityManager.registerNetworkCallback(request, this.callback);
        }
    }
    
    final void unregister() {
        // The lock makes the check and the unregister one step, so concurrent calls unregister the
        // callback only once.
        synchronized(this) {
            if (this.registered) {
                this.connectivityManager.unregisterNetworkCallback(this.callback);
                this.registered = false;
            }
        }
    }
}
