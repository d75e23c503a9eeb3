/*
 * Maps a Result to a boolean. It rejects a null Result, then hands it to
 * R.If.MediaBrowserCompat$CustomActionResultReceiver with three handlers: a Boolean unboxer, an
 * exception-to-false handler and a no-argument false supplier.
 */
package app.core;

import androidx.appcompat.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AvailabilityMapper extends Lambda implements Function1 {
    public static final AvailabilityMapper INSTANCE;

    @Override
    public final Object invoke(Object p1) {
        Result result = (Result)p1;
        Intrinsics.checkNotNullExpressionValue(result, "available");
        Object folded = R.If.MediaBrowserCompat$CustomActionResultReceiver(
                result,
                BooleanUnboxer2.INSTANCE,
                ErrorFalseHandler2.INSTANCE,
                FalseDefaultSupplier2.INSTANCE
        );
        // The cast unboxes the returned Object, so a null return throws NullPointerException.
        return (boolean)folded;
    }

    AvailabilityMapper() {
        super(1);
    }

    static {
        AvailabilityMapper instance = new AvailabilityMapper();
        INSTANCE = instance;
    }
}
