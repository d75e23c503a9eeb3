package app.core;

final class DefaultResultProvider extends LambdaBase implements Function0 {
    public static final DefaultResultProvider INSTANCE = new DefaultResultProvider();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    DefaultResultProvider() {
        super(0);
    }
}
