package app.core;

final class AvailabilityUnboxer extends LambdaBase implements Function1 {
    public static final AvailabilityUnboxer INSTANCE = new AvailabilityUnboxer();
    AvailabilityUnboxer() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return ((Boolean) value).booleanValue();
    }
}
