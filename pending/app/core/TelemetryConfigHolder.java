/*
 * Process-wide holder of the current RootTelemetryConfiguration, created lazily by getInstance
 * under the class lock. The config field starts null, and getConfig returns it as it is, so
 * callers see null before any update.
 */
package app.core;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class TelemetryConfigHolder {

    private static final RootTelemetryConfiguration DEFAULT_CONFIG;

    private static TelemetryConfigHolder instance;

    public RootTelemetryConfiguration config;

    // A null configuration restores the default; otherwise the current one is only replaced by a higher-numbered one.
    public final void updateConfig(RootTelemetryConfiguration configuration) {
        synchronized (this) {
            if (configuration != null) {
                RootTelemetryConfiguration telemetryConfiguration = this.config;
                // Example: if the held configuration's
                // MediaBrowserCompat$CustomActionResultReceiver is 3, an incoming 3 or 2 is
                // ignored and an incoming 4 replaces it. With nothing held, any non-null
                // configuration is accepted.
                if (telemetryConfiguration != null && telemetryConfiguration.MediaBrowserCompat$CustomActionResultReceiver >= configuration.MediaBrowserCompat$CustomActionResultReceiver) {
                    return;
                }
                this.config = configuration;
                return;
            }
            this.config = DEFAULT_CONFIG;
        }
    }

    public static TelemetryConfigHolder getInstance() {
        synchronized (TelemetryConfigHolder.class) {
            if (instance == null) {
                instance = new TelemetryConfigHolder();
            }
            TelemetryConfigHolder telemetryConfigHolder = instance;
            return telemetryConfigHolder;
        }
    }

    private TelemetryConfigHolder() {
    }

    public final RootTelemetryConfiguration getConfig() {
        return config;
    }

    static {
        DEFAULT_CONFIG = new RootTelemetryConfiguration(0, false, false, 0, 0);
    }
}
