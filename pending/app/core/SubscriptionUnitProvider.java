package app.core;

final class SubscriptionUnitProvider extends LambdaBase implements Function0 {
    public static final SubscriptionUnitProvider INSTANCE = new SubscriptionUnitProvider();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    SubscriptionUnitProvider() {
        super(0);
    }
}
