/*
 * Enumerates the App Control settings keys, each tied to a fixed integer code that getId exposes
 * through ApiVersionSource; AppControlSettings uses these keys to name its stored values and their
 * defaults.
 */
package app.core;

/**
 * App Control related settings
 */
public enum AppControlKey implements ApiVersionSource {

    SETTINGS_VERSION(0x0),
    APPLICATION_CONTROL_ENABLED(0x1),
    TIME_LIMITS_ENABLED(0x2),
    FORCE_REFRESH_APPS(0x3),
    AD_HOC_TIME(0x4),
    @Deprecated
    MALFUNCTION_STATUS(0x5),
    BLOCK_NEW_APPS(0x6), // default on
    HAS_APP_CONTROL_CONSENT(0x7),
    APP_CONTROL_BLOCKING_ENABLED(0x8),
    BEDTIME_NOTIFIED_DATE(0x9),
    DAILY_USE_LIMIT_NOTIFIED_DATE(0xa),
    SAFE_BROWSER_ENFORCEMENT_ENABLED(0xb),
    CHROME_LITE_MODE_SWITCH_RESOURCE_ID(0xc),
    CHROME_LITE_MODE_SWITCH_RESOURCE_ID_OLD(0xd);

    private static final AppControlKey[] KEYS = {
            SETTINGS_VERSION,
            APPLICATION_CONTROL_ENABLED,
            TIME_LIMITS_ENABLED,
            FORCE_REFRESH_APPS,
            AD_HOC_TIME,
            MALFUNCTION_STATUS,
            BLOCK_NEW_APPS,
            HAS_APP_CONTROL_CONSENT,
            APP_CONTROL_BLOCKING_ENABLED,
            BEDTIME_NOTIFIED_DATE,
            DAILY_USE_LIMIT_NOTIFIED_DATE,
            SAFE_BROWSER_ENFORCEMENT_ENABLED,
            CHROME_LITE_MODE_SWITCH_RESOURCE_ID,
            CHROME_LITE_MODE_SWITCH_RESOURCE_ID_OLD
    };

    /**
     * Returns the code passed to the constructor rather than the ordinal, so reordering the
     * constants does not change an id as long as each keeps its code.
     */
    @Override
    public final int getId() {
        return code;
    }

    private final int code;

    AppControlKey(int code) {
        this.code = code;
    }
}
