package app.core;

import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;

import java.util.HashSet;
import java.util.List;

/**
 * The link properties of one network together with its addresses, compared as a set.
 */
final class LinkAddressList {
    final LinkProperties properties;
    private final List<LinkAddress> addresses;

    LinkAddressList(LinkProperties properties) {
        this.properties = properties;
        this.addresses = properties.getLinkAddresses();
    }

    /** The network's link addresses (WifiNetworkUtils). */
    final List<LinkAddress> read() {
        return addresses;
    }

    /** The link addresses of the active network, or null when there is none. */
    static LinkAddressList fromActiveNetwork(ConnectivityManager connectivityManager) {
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            return null;
        }
        LinkProperties properties = connectivityManager.getLinkProperties(network);
        return properties != null ? new LinkAddressList(properties) : null;
    }

    final boolean isSameAs(LinkAddressList other) {
        return other != null
                && String.valueOf(properties.getInterfaceName()).equals(String.valueOf(other.properties.getInterfaceName()))
                && new HashSet<>(addresses).equals(new HashSet<>(other.addresses));
    }

    @Override
    public final String toString() {
        return properties.getInterfaceName() + addresses;
    }
}
