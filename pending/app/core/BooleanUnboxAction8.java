package app.core;

final class BooleanUnboxAction8 extends LambdaBase implements Function1 {
    public static final BooleanUnboxAction8 INSTANCE = new BooleanUnboxAction8();

    @Override
    public final Object invoke(Object p1) {
        return ((Boolean) p1).booleanValue();
    }

    BooleanUnboxAction8() {
        super(1);
    }
}
