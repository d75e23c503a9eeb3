package com.telteno.core.settings.legacy;

import java.util.Map;

/**
 * The parental-control settings file of the app's earlier (legacy) generation, read once by the
 * upgrade migration (SettingsSnapshotFactory) into LegacySettingsData. This build holds no such
 * file and no reader of its format, so every key answers its default: category control off and no
 * stored category settings, i.e. nothing to carry over.
 */
public final class ParentalControlSettings {

    public enum Key {
        CATEGORY_CONTROL_ENABLED,
        DIGI_PARENTING_CATEGORY_SETTINGS
    }

    /** Per-category on/off states as the legacy file stored them. */
    public static final class CategorySettings {
        public Map<String, Boolean> CategoryStatuses;
    }

    public Boolean getBooleanValue(Key key) {
        return Boolean.FALSE;
    }

    public <T> T getValue(Key key, Class<T> type) {
        return null;
    }
}
