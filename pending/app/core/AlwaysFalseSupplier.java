package app.core;

final class AlwaysFalseSupplier extends LambdaBase implements Function0 {
    public static final AlwaysFalseSupplier INSTANCE = new AlwaysFalseSupplier();

    AlwaysFalseSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(false);
    }
}
