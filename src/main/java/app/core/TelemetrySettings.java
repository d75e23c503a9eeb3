/*
 * Keeps content-blocking settings in a keyed store that the superclass builds from a fixed store
 * identifier and a defaults map. The stored category map is read back to list the categories whose
 * flag is false.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class TelemetrySettings extends SettingsStore4<TelemetrySettings.SettingKey> {
    public TelemetrySettings(Context context) {
        super(context, "f6e676b7-e407-439e-8b5a-7c6eaaa7d188", defaults(context));
    }

    /**
     * Only two keys get defaults: blocking starts off and the unsafe-site count starts at zero,
     * cast to long so it is boxed as a Long. BLOCKING_CATEGORIES and PROVISIONED have none.
     */
    private static Map<SettingKey, Object> defaults(Context context) {
        Preconditions2.checkNotNull(context, "context");
        Map<SettingKey, Object> result = new HashMap<>();
        result.put(SettingKey.CONTENT_BLOCKING_ENABLED, false);
        result.put(SettingKey.UNSAFE_SITES_BLOCKED, (long) 0);
        return result;
    }

    /**
     * Builds a new vector on each call, e.g. {"ads": true, "adult": false} gives ["adult"]. With
     * no stored map, or a null inner map, the vector is empty.
     */
    public final Vector<String> getBlockedCategories() {
        Vector<String> vector = new Vector<>();
        CategoryMap categoryMap = get(SettingKey.BLOCKING_CATEGORIES, CategoryMap.class);
        if (categoryMap != null) {
            if (categoryMap.categories != null) {
                for (Map.Entry<String, Boolean> category : categoryMap.categories.entrySet()) {
                    if (!category.getValue()) {
                        vector.add(category.getKey());
                    }
                }
            }
        }
        return vector;
    }

    public enum SettingKey implements ApiVersionSource {
        CONTENT_BLOCKING_ENABLED(0),
        BLOCKING_CATEGORIES(1),
        PROVISIONED(2),
        UNSAFE_SITES_BLOCKED(3);

        private final int id;

        /**
         * Each constant gets a fixed id, here 0 to 3, which getId returns.
         */
        SettingKey(int id) {
            this.id = id;
        }

        @Override
        public final int getId() {
            return id;
        }
    }

    /**
     * Maps category names to Boolean flags and starts empty.
     */
    public static final class CategoryMap {
        Map<String, Boolean> categories;

        public CategoryMap() {
            categories = new HashMap<>();
        }
    }

}
