/*
 * Maps the in-app push messages Result to the boolean behind SettingsViewModel.isEnabled: after
 * rejecting a null Result it hands it to R.If.MediaBrowserCompat$CustomActionResultReceiver with
 * BooleanUnboxer, ErrorFalseHandler and FalseDefaultSupplier.
 */
package app.core;

import app.core.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EnabledStateMapper extends Lambda implements Function1 {
    public static final EnabledStateMapper INSTANCE;

    @Override
    public final Object invoke(Object p1) {
        Result result = (Result)p1;
        Intrinsics.checkNotNullExpressionValue(result, "enabled");
        Object folded = R.If.MediaBrowserCompat$CustomActionResultReceiver(
                result,
                BooleanUnboxer.INSTANCE,
                ErrorFalseHandler.INSTANCE,
                FalseDefaultSupplier.INSTANCE
        );
        // The cast unboxes the returned Object, so a null return throws NullPointerException.
        return (boolean)folded;
    }

    EnabledStateMapper() {
        super(1);
    }

    static {
        EnabledStateMapper instance = new EnabledStateMapper();
        INSTANCE = instance;
    }
}
