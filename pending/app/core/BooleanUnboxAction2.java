package app.core;

final class BooleanUnboxAction2 extends LambdaBase implements Function1 {
    public static final BooleanUnboxAction2 INSTANCE = new BooleanUnboxAction2();

    @Override
    public final Object invoke(Object p1) {
        return ((Boolean) p1).booleanValue();
    }

    BooleanUnboxAction2() {
        super(1);
    }
}
