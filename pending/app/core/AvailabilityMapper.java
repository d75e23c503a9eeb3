package app.core;

import androidx.appcompat.R;

final class AvailabilityMapper extends LambdaBase implements Function1 {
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
