package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AccessibilityPrefs extends SettingsStore4<AccessibilityPrefs.Key> {

    public AccessibilityPrefs(Context context) {
        super(context, "", createDefaults(context));
    }

    private static Map<Key, Object> createDefaults(Context context) {
        Preconditions2.checkNotNullParameter(context, "context");
        Map<Key, Object> defaultSettings = new HashMap<>();
        defaultSettings.put(Key.ACCESSIBILITY_PREVIOUSLY_ENABLED, Boolean.FALSE);
        return defaultSettings;
    }

    public enum Key implements ApiVersionSource {
        ACCESSIBILITY_PREVIOUSLY_ENABLED;

        private final int value;

        Key() {
            this.value = 0;
        }

        @Override
        public final int getId() {
            return this.value;
        }
    }
}
