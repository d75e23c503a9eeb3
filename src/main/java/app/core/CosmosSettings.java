/*
 * Defines the keyed settings store for cosmos and its keys. The constructor seeds it with
 * defaults, where the last settings check date starts at the epoch, so the first check always sees
 * a date far in the past. Each key reports a fixed integer id through `ApiVersionSource`.
 */
package app.core;

import android.content.Context;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class CosmosSettings
        extends SettingsStore4<CosmosSettings.CosmosSettingKey> {
    public CosmosSettings(Context context) {
        super(context, "", defaultValues(context));
    }

    private static Map<CosmosSettingKey, Object> defaultValues(Context context) {
        Preconditions2.checkNotNullParameter(context, "context");
        Map<CosmosSettingKey, Object> map = new HashMap<>();
        // `new Date(0L)` is the epoch; the other two keys get no default.
        map.put(CosmosSettingKey.LAST_COSMOS_SETTINGS_CHECK_DATE, new Date(0L));
        return map;
    }

    public enum CosmosSettingKey
            implements ApiVersionSource {
        COSMOS_MERGER_VALUES(0),
        LAST_COSMOS_SETTINGS_CHECK_DATE(1),
        COSMOS_SCHEMA(2);

        /**
         * The stored ids run 0–2 and follow declaration order.
         */
        private final int id;

        CosmosSettingKey(int id) {
            this.id = id;
        }

        @Override
        public final int getId() {
            return this.id;
        }
    }
}
