package app.core;

final class BooleanUnboxAction4 extends LambdaBase implements Function1 {
    public static final BooleanUnboxAction4 INSTANCE = new BooleanUnboxAction4();

    @Override
    public final Object invoke(Object p1) {
        return ((Boolean) p1).booleanValue();
    }

    BooleanUnboxAction4() {
        super(1);
    }
}
