/*
 * Converts an availability Result into a plain boolean for DashboardViewModel2.availability. It
 * hands the result to R.If.MediaBrowserCompat$CustomActionResultReceiver along with three
 * functions: AvailabilityUnboxer for a Boolean value, ErrorFalseMapper for an exception, and
 * AvailabilityFallbackFalse. It then unboxes what comes back.
 */
package app.core;

import app.core.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AvailabilityMapper extends Lambda implements Function1 {
    public static final AvailabilityMapper INSTANCE = new AvailabilityMapper();
    AvailabilityMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Result result = (Result) value;
        Preconditions2.checkExpressionValue(result, "available");
        return ((Boolean) R.If.MediaBrowserCompat$CustomActionResultReceiver(result, AvailabilityUnboxer.INSTANCE, ErrorFalseMapper.INSTANCE, AvailabilityFallbackFalse.INSTANCE)).booleanValue();
    }
}
