package app.core;

final class BooleanUnboxAction1 extends LambdaBase implements Function1 {
    public static final BooleanUnboxAction1 INSTANCE = new BooleanUnboxAction1();

    @Override
    public final Object invoke(Object p1) {
        return ((Boolean) p1).booleanValue();
    }

    BooleanUnboxAction1() {
        super(1);
    }
}
