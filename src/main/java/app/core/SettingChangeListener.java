/*
 * Settings listener that keeps the blocking engine and the pending flag in step with the stored
 * settings. A CONTENT_BLOCKING_ENABLED change applies settings with a full update and recomputes
 * pendingHolder from the enabled flag and the new setting. A BLOCKING_CATEGORIES change applies
 * settings without a full update, and every other key is ignored. The static fields serve the
 * decodeString helper and its counters.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

final class SettingChangeListener<T> implements Callback2<Object> {
    private static int context;
    private static int scope = 1;
    /**
     * decodeString mixes this into every character; the char cast keeps only the low 16 bits of
     * the 64-bit XOR.
     */
    private static long key = 7485023087424408487L;

    private ProtectionController controller;

    @Override
    public final void onResult(Object setting) {
        // The second test is only setting == BLOCKING_CATEGORIES, so these two keys alone get
        // through.
        if (setting == TelemetrySettings.SettingKey.CONTENT_BLOCKING_ENABLED
                || (setting == TelemetrySettings.SettingKey.BLOCKING_CATEGORIES ? 87 : 5) != 5) {
            decodeString(new char[]{}).intern();
            // kind 42 marks CONTENT_BLOCKING_ENABLED and 41 the category key; for example, a
            // BLOCKING_CATEGORIES change gives 41 and reaches applyBlocking with false below.
            int kind = setting == TelemetrySettings.SettingKey.CONTENT_BLOCKING_ENABLED ? 42 : 41;
            boolean pending = false;
            if (kind != 41) {
                BlockingEngine engine = ProtectionController.getBlockingEngine(this.controller);
                Boolean blockingEnabled =
                        ProtectionController.getTelemetrySettings(this.controller)
                                .getBoolean(TelemetrySettings.SettingKey.CONTENT_BLOCKING_ENABLED);
                Intrinsics.checkNotNullExpressionValue(
                        blockingEnabled, "getBooleanValue(Key.CONTENT_BLOCKING_ENABLED)");
                // Applied before pending is recomputed, so the engine already has the new setting
                // when the flag is posted.
                ProtectionController.applyBlocking(this.controller, true);
                MutableLiveData pendingData = this.controller.pendingHolder;
                Object enabledValue = this.controller.enabledHolder.getValue();
                if (enabledValue != null) {
                    int step = context + 39;
                    scope = step % 128;
                } else {
                    enabledValue = null;
                }

                // An unset enabled flag counts as false, which keeps pending false.
                Boolean enabled = (Boolean) enabledValue;
                boolean active;
                if (enabled != null) {
                    active = enabled;
                    int step = scope + 91;
                    context = step % 128;
                } else {
                    active = false;
                }

                if (active) {
                    Boolean stillEnabled =
                            ProtectionController.getTelemetrySettings(this.controller)
                                    .getBoolean(TelemetrySettings.SettingKey.CONTENT_BLOCKING_ENABLED);
                    Intrinsics.checkNotNullExpressionValue(
                            stillEnabled, "getBooleanValue(Key.CONTENT_BLOCKING_ENABLED)");
                    // Example: enabled TRUE and the setting now true post TRUE; if either is
                    // false, FALSE is posted.
                    if (stillEnabled) {
                        pending = true;
                    }
                }

                pendingData.postValue(Boolean.valueOf(pending));
                return;
            }
            ProtectionController.applyBlocking(this.controller, false);
            int step = context + 71;
            scope = step % 128;
        }
    }

    // Decodes characters with the key and the first character as seed.
    private static String decodeString(char[] source) {
        if (source.length == 0) return ""; // the text is blank in this build
        int step = context + 23;
        scope = step % 128;
        // The first character is the seed, so the result is one shorter than source; the character
        // at index i becomes source[i] XOR i * seed XOR key.
        char seed = source[0];
        char[] result = new char[source.length - 1];
        int next = context + 117;
        scope = next % 128;
        int index = 1;
        while (index < source.length) {
            result[index - 1] = (char) (int) (source[index] ^ index * seed ^ key);
            index++;
            int loopStep = context + 45;
            scope = loopStep % 128;
        }
        return new String(result);
    }

    SettingChangeListener(ProtectionController controller) {
        this.controller = controller;
    }
}
