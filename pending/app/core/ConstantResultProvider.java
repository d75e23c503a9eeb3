package app.core;

final class ConstantResultProvider extends LambdaBase implements Function0 {
    public static final ConstantResultProvider INSTANCE = new ConstantResultProvider();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    ConstantResultProvider() {
        super(0);
    }
}
