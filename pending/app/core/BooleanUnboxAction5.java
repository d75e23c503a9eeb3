package app.core;

final class BooleanUnboxAction5 extends LambdaBase implements Function1 {
    public static final BooleanUnboxAction5 INSTANCE = new BooleanUnboxAction5();

    @Override
    public final Object invoke(Object p1) {
        return ((Boolean) p1).booleanValue();
    }

    BooleanUnboxAction5() {
        super(1);
    }
}
