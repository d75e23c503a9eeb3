/*
 * Maps the tracking-allowed Result to the boolean behind SettingsViewModel.isAllowed: after
 * rejecting a null Result it passes it to R.If.MediaBrowserCompat$CustomActionResultReceiver with
 * BooleanUnboxer3, ErrorFalseHandler3 and FalseDefaultSupplier3.
 */
package app.core;

import app.core.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AllowedStateMapper extends Lambda implements Function1 {
    public static final AllowedStateMapper INSTANCE;

    @Override
    public final Object invoke(Object p1) {
        Result result = (Result)p1;
        Intrinsics.checkNotNullExpressionValue(result, "allowed");
        Object folded = R.If.MediaBrowserCompat$CustomActionResultReceiver(
                result,
                BooleanUnboxer3.INSTANCE,
                ErrorFalseHandler3.INSTANCE,
                FalseDefaultSupplier3.INSTANCE
        );
        // The cast unboxes whatever comes back, so a null return throws NullPointerException.
        return (boolean)folded;
    }

    AllowedStateMapper() {
        super(1);
    }

    static {
        AllowedStateMapper instance = new AllowedStateMapper();
        INSTANCE = instance;
    }
}
