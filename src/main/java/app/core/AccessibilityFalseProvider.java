package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Always supplies FALSE, so the fallback marks the accessibility step COMPLETED.
 */
final class AccessibilityFalseProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public static final AccessibilityFalseProvider INSTANCE = new AccessibilityFalseProvider();

    AccessibilityFalseProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.FALSE;
    }
}
