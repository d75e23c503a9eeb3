package app.core;

final class BooleanUnboxAction7 extends LambdaBase implements Function1 {
    public static final BooleanUnboxAction7 INSTANCE = new BooleanUnboxAction7();

    @Override
    public final Object invoke(Object p1) {
        return ((Boolean) p1).booleanValue();
    }

    BooleanUnboxAction7() {
        super(1);
    }
}
