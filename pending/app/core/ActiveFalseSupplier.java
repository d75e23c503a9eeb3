package app.core;

final class ActiveFalseSupplier extends LambdaBase implements Function0 {
    public static final ActiveFalseSupplier INSTANCE = new ActiveFalseSupplier();

    ActiveFalseSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
