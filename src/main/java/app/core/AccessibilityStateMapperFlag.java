package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Turns the accessibility Result into a Boolean, negating it. As with device admin, false
 * downstream marks the step COMPLETED.
 */
final class AccessibilityStateMapperFlag extends Lambda<Boolean> implements Function1<Result<Boolean>, Boolean> {
    public static final AccessibilityStateMapperFlag INSTANCE = new AccessibilityStateMapperFlag();

    AccessibilityStateMapperFlag() {
        super(1);
    }

    @Override
    public final Boolean invoke(Result<Boolean> accessibilityEnabled) {
        Preconditions2.checkNotNullExpressionValue(accessibilityEnabled, "accessibilityEnabled");
        return ((Boolean) app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(accessibilityEnabled, AccessibilityBooleanNegator.INSTANCE, AccessibilityExceptionToFalse.INSTANCE, AccessibilityFalseProvider.INSTANCE)).booleanValue();
    }
}
