package app.core;

final class BooleanUnboxAction12 extends LambdaBase implements Function1 {
    public static final BooleanUnboxAction12 INSTANCE = new BooleanUnboxAction12();

    @Override
    public final Object invoke(Object p1) {
        return ((Boolean) p1).booleanValue();
    }

    BooleanUnboxAction12() {
        super(1);
    }
}
