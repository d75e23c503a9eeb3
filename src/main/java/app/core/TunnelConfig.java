package app.core;

import android.net.VpnService;

/**
 * One tunnel interface set-up: the VpnService.Builder that establishes it and a key describing
 * its addresses, routes and DNS servers, so that an open interface with the same set-up can be
 * reused (TunnelManager.openDescriptor).
 */
final class TunnelConfig {
    final VpnService.Builder builder;
    private final String description;

    TunnelConfig(VpnService.Builder builder, String description) {
        this.builder = builder;
        this.description = description;
    }

    /** True when key describes this set-up. */
    final boolean matches(ConfigKey key) {
        return key != null && description.equals(key.description);
    }

    /** True when an interface opened for key may stand in for this set-up. */
    final boolean read(ConfigKey key) {
        return matches(key);
    }

    /** The key of this set-up, kept with the interface it opened. */
    final ConfigKey write() {
        return new ConfigKey(description);
    }

    static final class ConfigKey {
        final String description;

        ConfigKey(String description) {
            this.description = description;
        }

        @Override
        public final String toString() {
            return description;
        }
    }
}
