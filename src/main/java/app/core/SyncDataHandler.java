/*
 * Persists one received configuration for its bound subscriber. It builds weekday limits, reads
 * the consent flag, and extracts the new and old lite-mode resource ids. It then saves the limits
 * and applies either the configured access modes or an allow-all empty profile. Nothing is written
 * when the limits map is null. When consent is set but the access-mode map is null, access modes
 * are skipped.
 */
package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SyncDataHandler extends Lambda implements Function1 {
    /**
     * Set once by the constructor; every static helper call below passes it so writes go to that
     * subscriber's store and settings.
     */
    private AppControlSubscriber subscriber;

    @Override
    public final Object invoke(Object data) {
        CosmosMergedValues cosmosMergedValues = (CosmosMergedValues) data;
        Preconditions2.checkNotNullParameter(cosmosMergedValues, "data");
        CosmosMergedValues.Common.Time time = cosmosMergedValues.common.time;
        Preconditions2.checkNotNullExpressionValue(time, "data.common.time");
        Map timeLimits = AppControlSubscriber.getTimeLimits(time);
        boolean appControlEnabled = AppControlSubscriber.getSettings(subscriber)
                .getBoolean(AppControlKey.HAS_APP_CONTROL_CONSENT);
        CosmosMergedValues.Android android = cosmosMergedValues.android;
        CosmosMergedValues.Android.ActivityMonitor activityMonitor;
        CosmosMergedValues.Android.ActivityMonitor.Chrome chrome;
        String resourceIdNewChrome;
        // If android, activityMonitor or chrome is null, the id stays null, which applyAccessModes
        // treats as leaving the stored id unchanged.
        if (android != null && (activityMonitor = android.activityMonitor) != null
                && (chrome = activityMonitor.chrome) != null) {
            resourceIdNewChrome = chrome.resource_id_chrome_lite_mode_switch;
        } else {
            resourceIdNewChrome = null;
        }
        String resourceIdOldChrome = null;
        CosmosMergedValues.Android oldAndroid = cosmosMergedValues.android;
        if (oldAndroid != null) {
            CosmosMergedValues.Android.ActivityMonitor oldActivityMonitor = oldAndroid.activityMonitor;
            if (oldActivityMonitor != null) {
                CosmosMergedValues.Android.ActivityMonitor.Chrome oldChrome = oldActivityMonitor.chrome;
                if (oldChrome != null) {
                    resourceIdOldChrome = oldChrome.resource_id_chrome_lite_mode_switch_old;
                }
            }
        }
        // A null map means the time data was rejected, and then neither limits nor access modes
        // are written.
        if (timeLimits != null) {
            AppControlSubscriber.saveTimeLimits(subscriber, cosmosMergedValues.common.time.enabled, timeLimits);
            if (appControlEnabled) {
                CosmosMergedValues.Common.Applications applications = cosmosMergedValues.common.applications;
                Preconditions2.checkNotNullExpressionValue(applications, "data.common.applications");
                Map map = AppControlSubscriber.getAppAccessModes(applications);
                if (map != null) {
                    boolean allowUnknown = cosmosMergedValues.common.applications.control.allow_unknown;
                    // allow_unknown=true gives unlisted apps AllowWithTimeLimits and false gives
                    // them BlockAlways. The same flag also sets BLOCK_NEW_APPS.
                    AccessPolicy defaultMode = allowUnknown ? AccessPolicy.AllowWithTimeLimits : AccessPolicy.BlockAlways;
                    AppControlSubscriber.applyAccessModes(subscriber,
                            cosmosMergedValues.common.applications.control.enabled, map, defaultMode, allowUnknown,
                            resourceIdNewChrome, resourceIdOldChrome);
                }
            } else {
                // Without consent, an empty map with default AllowWithTimeLimits gives every
                // launcher package that mode. It also turns blocking off and stores BLOCK_NEW_APPS
                // as false.
                AppControlSubscriber.applyAccessModes(subscriber, false, (Map) new HashMap<>(),
                        AccessPolicy.AllowWithTimeLimits, true, resourceIdNewChrome, resourceIdOldChrome);
            }
        }

        return Unit.INSTANCE;
    }

    SyncDataHandler(AppControlSubscriber subscriber) {
        super(1);

        this.subscriber = subscriber;
    }
}
