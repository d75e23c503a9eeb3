/*
 * Classifies the device's current connection and answers whether it may be used.
 * updateConnectionType queries a ConnectivityStrategy for wifi, then mobile, then the active
 * network, applies roaming and two settings flags, and stores the result in connectionType;
 * isConnected runs that update and maps the type to true or false. The default strategy,
 * ConnectivityChecker, fetches the ConnectivityManager and registers a CapabilityCallback on its
 * first query. getInstance must run before the other methods, since it installs that default
 * strategy.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.provider.Settings;

public final class NetworkStateMonitor {
    private static final NetworkStateMonitor INSTANCE = new NetworkStateMonitor();
    /**
     * Public so another strategy can be installed; getInstance fills it only while it is null, so
     * an assignment made before the first call is kept.
     */
    public static ConnectivityStrategy strategy = null;
    public boolean ready = false;
    /**
     * Starts as UNKNOWN and is rewritten by each updateConnectionType call until PERMISSION_DENIED
     * is reached, which is final.
     */
    public NetworkStateMonitor.ConnectionType connectionType = NetworkStateMonitor.ConnectionType.UNKNOWN;

    public static final NetworkStateMonitor getInstance() {
        synchronized(NetworkStateMonitor.class) {
            if (strategy == null) {
                strategy = new NetworkStateMonitor.ConnectivityChecker();
            }

            return INSTANCE;
        }
    }

    private boolean isMetered(Context context) {
        synchronized (this) {
            return strategy.isMetered(context);
        }
    }

    /**
     * Lacking permission is treated as connected, while NO_CONNECTIVITY and UNKNOWN give false.
     * Roaming types never reach this point, because the update folds them into an available type
     * or NO_CONNECTIVITY.
     */
    public final synchronized boolean isConnected(Context context) {
        updateConnectionType(context);
        if (this.connectionType == NetworkStateMonitor.ConnectionType.PERMISSION_DENIED) {
            return true;
        } else if (this.connectionType != NetworkStateMonitor.ConnectionType.WIFI_AVAILABLE && this.connectionType != NetworkStateMonitor.ConnectionType.OTHER_CONNECTION_AVAILABLE) {
            return this.connectionType == NetworkStateMonitor.ConnectionType.MOBILEDATA_AVAILABLE;
        } else {
            return true;
        }
    }

    public final boolean isReady() {
        synchronized(this) {
            return this.ready;
        }
    }

    public final boolean updateConnectionType(Context context) {
        boolean changed = false;
        NetworkStateMonitor.ConnectionType old = this.connectionType;
        // Once a SecurityException has set PERMISSION_DENIED, no further query is made and every
        // later call reports no change.
        if (old == NetworkStateMonitor.ConnectionType.PERMISSION_DENIED) {
            return false;
        } else {
            // -100 asks the strategy for the currently active network
            try {
                // Types 1 and 0 are ConnectivityManager's wifi and mobile types. Wifi wins over
                // mobile, the active network is consulted only when neither is connected, and
                // roaming is never checked for wifi.
                this.connectionType = strategy.isConnected(context, 1) ?
                        ConnectionType.WIFI_AVAILABLE :
                        (strategy.isConnected(context, 0) ?
                                (strategy.isRoaming(context, 0) ? ConnectionType.MOBILEDATA_ROAMING : ConnectionType.MOBILEDATA_AVAILABLE) :
                                (strategy.isConnected(context, -100) ?
                                        (strategy.isRoaming(context, -100) ? ConnectionType.OTHER_CONNECTION_ROAMING : ConnectionType.OTHER_CONNECTION_AVAILABLE) :
                                        ConnectionType.NO_CONNECTIVITY
                                )
                        );
            } catch (SecurityException e) {
                this.connectionType = ConnectionType.PERMISSION_DENIED;
            }
            // With the system data-roaming setting off, a roaming connection drops to
            // NO_CONNECTIVITY; otherwise it becomes the matching available type.
            if (this.connectionType == ConnectionType.MOBILEDATA_ROAMING || this.connectionType == ConnectionType.OTHER_CONNECTION_ROAMING) {
                if (!strategy.isDataRoamingEnabled(context)) {
                    this.connectionType = ConnectionType.NO_CONNECTIVITY;
                } else {
                    if (this.connectionType == ConnectionType.MOBILEDATA_ROAMING) {
                        this.connectionType = ConnectionType.MOBILEDATA_AVAILABLE;
                    } else if (this.connectionType == ConnectionType.OTHER_CONNECTION_ROAMING) {
                        this.connectionType = ConnectionType.OTHER_CONNECTION_AVAILABLE;
                    }
                }
            }
            // Runs after roaming is folded, so mobile data reached through roaming is also blocked
            // when ULSETT_a3 is off.
            if (this.connectionType == ConnectionType.MOBILEDATA_AVAILABLE && !UltralightSettings.getInstance().isEnabled("ULSETT_a3")) {
                this.connectionType = ConnectionType.NO_CONNECTIVITY;
            }
            // This applies to every type except PERMISSION_DENIED, wifi included. The checker starts
            // out metered, so with ULSETT_a14 disabled the result stays NO_CONNECTIVITY until the
            // callback reports an unmetered network.
            if (this.connectionType != ConnectionType.PERMISSION_DENIED && !UltralightSettings.getInstance().isEnabled("ULSETT_a14") && isMetered(context)) {
                this.connectionType = ConnectionType.NO_CONNECTIVITY;
            }
            // Logs the new ordinal, then the old one; a move from NO_CONNECTIVITY to
            // WIFI_AVAILABLE logs "2 1".
            Logger2.log("Ultralight", "nsm: " + this.connectionType.ordinal() + " " + old.ordinal());
            if (old != this.connectionType) {
                changed = true;
            }
            return changed;
        }
    }

    public interface ConnectivityStrategy {
        boolean isRoaming(Context context, int connectionType);

        void unregisterCallback();

        boolean isMetered(Context context);

        boolean isDataRoamingEnabled(Context context);

        boolean isConnected(Context context, int connectionType);
    }

    /**
     * The manager and callback are created on first use from whatever Context is passed, and
     * metered stays true until the callback reports capabilities.
     */
    public static final class ConnectivityChecker implements ConnectivityStrategy {
        private ConnectivityManager.NetworkCallback networkCallback;
        private ConnectivityManager connectivityManager = null;
        boolean metered = true;

        protected ConnectivityChecker() {
        }

        /**
         * Idempotent: the manager is fetched once, and a callback is registered only while
         * networkCallback is null. Every query method except isDataRoamingEnabled calls this
         * first.
         */
        private final void registerCallback(Context context) {
            if (this.connectivityManager == null) {
                this.connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            }

            if (this.networkCallback == null) {
                ConnectivityManager.NetworkCallback callback = new CapabilityCallback(this);
                this.connectivityManager.registerNetworkCallback((new NetworkRequest.Builder()).build(), callback);
                this.networkCallback = callback;
            }
        }

        @Override
        public final boolean isRoaming(Context context, int connectionType) {
            this.registerCallback(context);
            NetworkInfo info;
            // Any value other than -100 is passed as a legacy network type; a missing NetworkInfo
            // counts as not roaming.
            if (connectionType != -100) {
                info = this.connectivityManager.getNetworkInfo(connectionType);
            } else {
                info = this.connectivityManager.getActiveNetworkInfo();
            }
            return info != null && info.isRoaming();
        }

        @Override
        public final boolean isMetered(Context context) {
            this.registerCallback(context);
            synchronized(this) {
                return this.metered;
            }
        }

        @Override
        public final boolean isDataRoamingEnabled(Context context) {
            boolean enabled = false;
            try {
                 // Only a stored value of 1 means enabled; a missing setting or any runtime error
                 // yields false.
                 enabled = Settings.Secure.getInt(context.getContentResolver(), Settings.Global.DATA_ROAMING) == 1;
            } catch (Settings.SettingNotFoundException e) {
            } catch (RuntimeException e1) {
            }

            return enabled;
        }

        @Override
        public final boolean isConnected(Context context, int connectionType) {
            this.registerCallback(context);
            NetworkInfo info = null;
            if (connectionType != -100) {
                info = this.connectivityManager.getNetworkInfo(connectionType);
            } else {
                info = this.connectivityManager.getActiveNetworkInfo();
            }
            return info != null && info.isConnected();

        }

        @Override
        public final void unregisterCallback() {
            // Does nothing before the first query. Clearing networkCallback lets the next query
            // register a fresh callback; if unregistering throws, the field stays set, so no new
            // callback is registered.
            if (this.connectivityManager != null && this.networkCallback != null) {
                try {
                    this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
                    this.networkCallback = null;
                } catch (IllegalArgumentException e) {
                }

            }
        }
    }

    /**
     * Ordinals appear in the log line, so reordering changes the logged numbers. The two roaming
     * values never remain after updateConnectionType returns.
     */
    public static enum ConnectionType {
        UNKNOWN,
        NO_CONNECTIVITY,
        WIFI_AVAILABLE,
        MOBILEDATA_AVAILABLE,
        OTHER_CONNECTION_AVAILABLE,
        PERMISSION_DENIED,
        MOBILEDATA_ROAMING,
        OTHER_CONNECTION_ROAMING;
    }
}
