package app.core;

final class NoopSupplier extends LambdaBase implements Callback0 {
    public static final NoopSupplier INSTANCE = new NoopSupplier();

    NoopSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }
}
