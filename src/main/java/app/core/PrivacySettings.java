/*
 * Holds persisted privacy and VPN state in a settings store keyed by the PrivacyKey enum. The
 * constructor hands the superclass an empty name and a map of defaults built from the context.
 * Values are written through write, which tags each value with its runtime class, and the two time
 * getters report an epoch-zero date as null.
 */
package app.core;

import android.content.Context;

import com.telteno.ucf.interfaces.privacy.ProtectionLogState;
import com.telteno.ucf.interfaces.privacy.TrackingStatisticsStatus;
import com.telteno.ucf.privacy.SitesHistoryData;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class PrivacySettings extends SettingsStore4<PrivacySettings.PrivacyKey> {
    // 中文注释：初始化并校验依赖。
    public PrivacySettings(final Context context) {
        super(context, "", createDefaults(context));
    }

    /**
     * A null context fails the check before the map is built. Nine of the twelve keys get a
     * default; CACHED_SUBSCRIPTION_SERVICE_INFO, LAST_TURN_ON_TIME and LAST_TURN_OFF_TIME get
     * none.
     */
    private static Map<PrivacyKey, Object> createDefaults(final Context context) {
        Preconditions2.checkNotNull((Object) context, "context");
        final Map<PrivacyKey, Object> defaults = new HashMap<>();
        defaults.put(PrivacyKey.CACHED_SUBSCRIPTION_TOKEN, "");
        defaults.put(PrivacyKey.PRIVACY_TOKEN_RECEIVED, Boolean.FALSE);
        defaults.put(PrivacyKey.PRIVACY_ENFORCEMENT_ENABLED, Boolean.FALSE);
        defaults.put(PrivacyKey.VPN_PERMISSION_GRANTED_PREVIOUSLY, Boolean.FALSE);
        defaults.put(PrivacyKey.PROVISIONED, Boolean.FALSE);
        defaults.put(PrivacyKey.VPN_USER_INITIATED, Boolean.FALSE);
        defaults.put(PrivacyKey.VPN_SITES_HISTORY, new SitesHistoryData(new ArrayList<>()));
        // The log state starts disabled, with -1 in each of its three long fields.
        defaults.put(PrivacyKey.PROTECTION_LOG_STATE, new ProtectionLogState(false, -1L, -1L, -1L));
        defaults.put(PrivacyKey.TRACKING_STATISTICS_STATUS, new TrackingStatisticsStatus(new HashMap<String, Integer>(), new HashMap<String, Integer>()));
        return defaults;
    }

    /** Stores a value under its own class (VpnConnectionStateHandler). */
    public final <R> void write(final PrivacyKey key, final R value) {
        // The class tag comes from the value itself, so a null value throws NullPointerException
        // here, and a subclass instance is stored under its own class rather than under R's
        // declared type.
        this.put(key, value, (Class<R>) value.getClass());
    }

    public final Date getLastTurnOnTime() {
        // A stored date equal to new Date(0) is returned as null; any other date is read a second
        // time and returned.
        final Date date = this.getDate(PrivacySettings.PrivacyKey.LAST_TURN_ON_TIME);
        final Date date2 = new Date(0L);
        Date value;
        if (Preconditions2.areEqual((Object) date, date2)) {
            value = null;
        } else {
            value = this.getDate(PrivacySettings.PrivacyKey.LAST_TURN_ON_TIME);
        }
        return value;
    }

    public final Date getLastTurnOffTime() {
        // Same rule as getLastTurnOnTime, applied to LAST_TURN_OFF_TIME.
        final Date date = this.getDate(PrivacySettings.PrivacyKey.LAST_TURN_OFF_TIME);
        final Date date2 = new Date(0L);
        Date value;
        if (Preconditions2.areEqual((Object) date, date2)) {
            value = null;
        } else {
            value = this.getDate(PrivacySettings.PrivacyKey.LAST_TURN_OFF_TIME);
        }
        return value;
    }
    
    /**
     * Each key carries a fixed id returned by getId. The ids run from 0 to 11 in declaration
     * order.
     */
    public enum PrivacyKey implements ApiVersionSource {
        CACHED_SUBSCRIPTION_TOKEN(0),
        PRIVACY_TOKEN_RECEIVED(1),
        PRIVACY_ENFORCEMENT_ENABLED(2),
        VPN_PERMISSION_GRANTED_PREVIOUSLY(3),
        PROVISIONED(4),
        VPN_USER_INITIATED(5),
        VPN_SITES_HISTORY(6),
        CACHED_SUBSCRIPTION_SERVICE_INFO(7),
        LAST_TURN_ON_TIME(8),
        LAST_TURN_OFF_TIME(9),
        PROTECTION_LOG_STATE(10),
        TRACKING_STATISTICS_STATUS(11);

        private final int id;

        PrivacyKey(final int id) {
            this.id = id;
        }

        @Override
        public int getId() {
            return this.id;
        }
    }
}
