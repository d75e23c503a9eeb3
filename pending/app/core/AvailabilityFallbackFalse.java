package app.core;

final class AvailabilityFallbackFalse extends LambdaBase implements Function0 {
    public static final AvailabilityFallbackFalse INSTANCE = new AvailabilityFallbackFalse();
    AvailabilityFallbackFalse() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
