/*
 * Declares a settings store keyed by three attribution keys, each with a fixed integer id. It
 * seeds the store with defaults: an empty referrer, the one-time code flag off, and the
 * attribution id switch on.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AttributionSettings extends SettingsStore4<AttributionSettings.Key> {
    /**
     * Each key carries an explicit id rather than relying on ordinal(), so reordering the
     * constants does not change the values getId returns.
     */
    public enum Key implements ApiVersionSource {
        REFERRER(0),
        CODE_GENERATED_ONCE(1),
        IS_ATTRIBUTION_ID_ENABLED(2);
        
        private final int id;

        private Key(int id) {
            this.id = id;
        }

        @Override
        public final int getId() {
            return this.id;
        }
    }

    public AttributionSettings(Context context) {
        super(context, "", (Map<AttributionSettings.Key, Object>) defaults(context));
    }

    // Checks the context and builds the default values before the super constructor runs.
    private static Map<Key, Object> defaults(Context context) {
        Preconditions2.checkNotNullParameter(context, "context");
        Map<Key, Object> map = new HashMap<>();
        map.put(Key.REFERRER, "");
        map.put(Key.CODE_GENERATED_ONCE, false);
        map.put(Key.IS_ATTRIBUTION_ID_ENABLED, true);
        return map;
    }
}
