package app.core;

final class ActiveBooleanUnboxer extends LambdaBase implements Function1 {
    public static final ActiveBooleanUnboxer INSTANCE = new ActiveBooleanUnboxer();

    ActiveBooleanUnboxer() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        return ((Boolean) arg).booleanValue();
    }
}
