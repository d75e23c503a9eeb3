package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface VpnSession {
    boolean initialized = loadSentinel();

    static boolean loadSentinel() {
        // Reading the instance forces the nested class to initialize.
        Sentinel instance = Sentinel.INSTANCE;
        return true;
    }

    int getCode();

    int getCount();

    boolean isActive();

    boolean isConnected();

    boolean isEnabled();

    void setSettings(final LegacySettingsData settings);

    void setStatusCallback(final Function1<? super LegacySettingsData, Unit> callback);

    LegacySettingsData getSettings();

    int getStatus();

    final class Sentinel {
        static final Sentinel INSTANCE = new Sentinel();

        private Sentinel() {
            super();
        }
    }

}
