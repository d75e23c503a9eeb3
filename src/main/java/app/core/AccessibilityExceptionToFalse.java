package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps any exception to FALSE, which the step list then shows as COMPLETED.
 */
final class AccessibilityExceptionToFalse extends Lambda<Boolean> implements Function1<Exception, Boolean> {
    public static final AccessibilityExceptionToFalse INSTANCE = new AccessibilityExceptionToFalse();

    AccessibilityExceptionToFalse() {
        super(1);
    }

    @Override
    public final Boolean invoke(Exception it) {
        Preconditions2.checkNotNullParameter(it, "it");
        return Boolean.FALSE;
    }
}
