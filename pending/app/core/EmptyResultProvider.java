package app.core;

final class EmptyResultProvider extends LambdaBase implements Function0 {
    public static final EmptyResultProvider INSTANCE = new EmptyResultProvider();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    EmptyResultProvider() {
        super(0);
    }
}
