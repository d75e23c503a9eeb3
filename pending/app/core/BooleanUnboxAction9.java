package app.core;

final class BooleanUnboxAction9 extends LambdaBase implements Function1 {
    public static final BooleanUnboxAction9 INSTANCE = new BooleanUnboxAction9();

    @Override
    public final Object invoke(Object p1) {
        return ((Boolean) p1).booleanValue();
    }

    BooleanUnboxAction9() {
        super(1);
    }
}
