package app.core;

final class BooleanUnboxAction3 extends LambdaBase implements Function1 {
    public static final BooleanUnboxAction3 INSTANCE = new BooleanUnboxAction3();

    @Override
    public final Object invoke(Object p1) {
        return ((Boolean) p1).booleanValue();
    }

    BooleanUnboxAction3() {
        super(1);
    }
}
