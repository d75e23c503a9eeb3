package app.core;

final class BooleanUnbox extends LambdaBase implements Function1 {
    public static final BooleanUnbox INSTANCE = new BooleanUnbox();

    BooleanUnbox() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((Boolean) obj).booleanValue();
    }
}
