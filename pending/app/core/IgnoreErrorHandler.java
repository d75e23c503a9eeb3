package app.core;

final class IgnoreErrorHandler extends LambdaBase implements Function1 {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    IgnoreErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        Preconditions2.read((Exception) p1, "");
        return Boolean.valueOf(false);
    }
}
