package app.core;

/** The network state NetworkStatusTask reports: connected at all, and whether the connection is metered. */
public final class NetworkStatusResult {
    public final boolean connected;
    public final boolean metered;

    public NetworkStatusResult(boolean connected, boolean metered) {
        this.connected = connected;
        this.metered = metered;
    }

    @Override
    public final String toString() {
        return "NetworkStatusResult(connected=" + this.connected + ", metered=" + this.metered + ")";
    }
}
