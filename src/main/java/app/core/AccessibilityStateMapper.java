package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Turns the app-control Result into a plain Boolean, passing true or false through unchanged.
 */
final class AccessibilityStateMapper extends Lambda<Boolean> implements Function1<Result<Boolean>, Boolean> {
    public static final AccessibilityStateMapper INSTANCE = new AccessibilityStateMapper();

    AccessibilityStateMapper() {
        super(1);
    }

    @Override
    public final Boolean invoke(Result<Boolean> result) {
        Preconditions2.checkNotNullExpressionValue(result, "result");
        return ((Boolean) app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(result, BooleanUnboxer.INSTANCE, ExceptionToFalse.INSTANCE, DefaultFalseProvider.INSTANCE)).booleanValue();
    }
}
