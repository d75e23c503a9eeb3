/*
 * Keeps a ConnectivityChecker's metered flag in step with the system: each capability change
 * overwrites the flag, while availability and loss events only reach the base class.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

final class CapabilityCallback extends ConnectivityManager.NetworkCallback {
    private NetworkStateMonitor.ConnectivityChecker checker;

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        synchronized(this) {
            // A network lacking NOT_METERED counts as metered, and whichever network reported last
            // decides the flag.
            checker.metered = !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        }
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
    }

    CapabilityCallback(NetworkStateMonitor.ConnectivityChecker cch) {
        super();
        checker = cch;
    }
}
