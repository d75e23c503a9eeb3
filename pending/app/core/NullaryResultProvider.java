package app.core;

final class NullaryResultProvider extends LambdaBase implements Function0 {
    public static final NullaryResultProvider INSTANCE = new NullaryResultProvider();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    NullaryResultProvider() {
        super(0);
    }
}
