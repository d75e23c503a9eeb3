package app.core;

final class ConfigErrorHandler extends LambdaBase implements Function1 {
    public static final ConfigErrorHandler INSTANCE = new ConfigErrorHandler();

    @Override
    public final Object invoke(Object value) {
        Preconditions2.checkNotNullParameter((Exception)value, "");
        return Unit.INSTANCE;
    }

    ConfigErrorHandler() {
        super(1);
    }
}
