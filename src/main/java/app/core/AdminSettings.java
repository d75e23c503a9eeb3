/*
 * Declares the device-administration settings store, giving SettingsStore4 the SettingKey set, an
 * empty name and a default map in which DEVICE_ADMIN_PREVIOUSLY_ENABLED starts as false.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles application settings related to Android device administration
 */
public final class AdminSettings extends SettingsStore4<AdminSettings.SettingKey> {

    public enum SettingKey implements ApiVersionSource {
        DEVICE_ADMIN_PREVIOUSLY_ENABLED;

        private final int id;

        /**
         * This constructor takes no argument, so every constant gets id 0.
         */
        SettingKey() {
            this.id = 0;
        }

        @Override
        public final int getId() {
            return id;
        }
    }

    public AdminSettings(Context context) {
        super(context, "", defaultValues());
    }

    /**
     * Builds a new map on each call, so each store receives its own defaults.
     */
    private static Map<SettingKey, Object> defaultValues() {
        Map<SettingKey, Object> defaultValues = new HashMap<SettingKey, Object>();
        defaultValues.put(SettingKey.DEVICE_ADMIN_PREVIOUSLY_ENABLED, false);
        return defaultValues;
    }
}
