package app.core;

final class NullResultProvider extends LambdaBase implements Function0 {
    public static final NullResultProvider INSTANCE = new NullResultProvider();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    NullResultProvider() {
        super(0);
    }
}
