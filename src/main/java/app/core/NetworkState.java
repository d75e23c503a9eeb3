/*
 * Immutable value holding two connection flags, online and metered, with equality, hashing and
 * text form all built from both flags.
 */
package app.core;

public final class NetworkState {
    public final boolean metered;
    public final boolean online;

    /**
     * Takes online first and metered second, the reverse of the field order.
     */
    public NetworkState(boolean z, boolean z2) {
        this.online = z;
        this.metered = z2;
    }

    /**
     * The screens read online as "connected".
     */
    public final boolean getConnected() {
        return this.online;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NetworkState) {
            NetworkState networkState = (NetworkState) obj;
            if (this.online == networkState.online && this.metered == networkState.metered) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Weights online by 31 and adds metered as 0 or 1: online only gives 31, metered only
        // gives 1, both give 32, so equal instances hash alike.
        boolean z = this.online;
        int i = 1;
        if (z) {
            z = true;
        }
        int i2 = (z ? 1 : 0) * 31;
        boolean z2 = this.metered;
        if (!z2) {
            i = z2 ? 1 : 0;
        }
        return i2 + i;
    }

    @Override
    public final String toString() {
        return "NetworkState(online=" + this.online + ", metered=" + this.metered + ")";
    }
}
