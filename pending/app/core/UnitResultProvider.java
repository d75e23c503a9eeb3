package app.core;

final class UnitResultProvider extends LambdaBase implements Function0 {
    public static final UnitResultProvider INSTANCE = new UnitResultProvider();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    UnitResultProvider() {
        super(0);
    }
}
