package app.core;

final class BooleanUnboxAction6 extends LambdaBase implements Function1 {
    public static final BooleanUnboxAction6 INSTANCE = new BooleanUnboxAction6();

    @Override
    public final Object invoke(Object p1) {
        return ((Boolean) p1).booleanValue();
    }

    BooleanUnboxAction6() {
        super(1);
    }
}
