/*
 * Exposes a VPN session's API and client version numbers and upgrade flags, plus legacy settings
 * that can be read, replaced or handed to a callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface VpnSession {
    /**
     * Interface fields are implicitly static final, so loadSentinel runs when VpnSession is
     * initialized and always yields true.
     */
    boolean initialized = loadSentinel();

    static boolean loadSentinel() {
        // Reading the instance forces the nested class to initialize.
        Sentinel instance = Sentinel.INSTANCE;
        return true;
    }

    int getCurrentApiVersion();

    int getCurrentClientVersion();

    boolean isApiUpgraded();

    boolean isClientUpgraded();

    boolean needsUpgrade();

    void setSettings(final LegacySettingsData settings);

    void withSettings(final Function1<? super LegacySettingsData, Unit> callback);

    LegacySettingsData getSettings();

    int getLastClientVersion();

    final class Sentinel {
        static final Sentinel INSTANCE = new Sentinel();

        private Sentinel() {
            super();
        }
    }

}
