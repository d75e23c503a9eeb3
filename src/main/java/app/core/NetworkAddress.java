package app.core;

import java.net.InetAddress;

/** An interface address with its prefix length (WifiNetworkUtils). */
final class NetworkAddress {
    final InetAddress address;
    final int prefixLength;

    NetworkAddress(InetAddress address, int prefixLength) {
        this.address = address;
        this.prefixLength = prefixLength;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NetworkAddress)) {
            return false;
        }
        NetworkAddress that = (NetworkAddress) other;
        return prefixLength == that.prefixLength && (address == null ? that.address == null : address.equals(that.address));
    }

    @Override
    public int hashCode() {
        return (address != null ? address.hashCode() : 0) * 31 + prefixLength;
    }
}
