package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Negates the accessibility flag; a null input throws on unboxing.
 */
final class AccessibilityBooleanNegator extends Lambda<Boolean> implements Function1<Boolean, Boolean> {
    public static final AccessibilityBooleanNegator INSTANCE = new AccessibilityBooleanNegator();

    AccessibilityBooleanNegator() {
        super(1);
    }

    @Override
    public final Boolean invoke(Boolean state) {
        return !state;
    }
}
