/*
 * Stores two tracking settings in a SettingsStore4 keyed by TrackingKey, with defaults supplied to
 * the superclass: tracking is off and the previous heartbeat is the epoch.
 */
package app.core;

import android.content.Context;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class TrackingPreferences extends SettingsStore4<TrackingPreferences.TrackingKey> {

    public enum TrackingKey implements ApiVersionSource {
        TRACKING_ALLOWED,
        PREVIOUS_HEART_BEAT;

        /**
         * Ids come from ordinals, so TRACKING_ALLOWED is 0 and PREVIOUS_HEART_BEAT is 1;
         * reordering the constants changes stored ids.
         */
        private final int index = ordinal();

        TrackingKey() {
        }

        @Override
        public int getId() {
            return this.index;
        }
    }

    public TrackingPreferences(Context context) {
        // The defaults come from a static helper because they must be built inside the super call.
        super(context, "", defaultValues(context));
    }

    // Checks the context before building the default values handed to the store.
    private static Map<TrackingKey, Object> defaultValues(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Map<TrackingKey, Object> values = new HashMap();
        values.put(TrackingKey.TRACKING_ALLOWED, Boolean.valueOf(false));
        // Epoch time zero is earlier than any real heartbeat time.
        values.put(TrackingKey.PREVIOUS_HEART_BEAT, new Date(0));
        return values;
    }
}
