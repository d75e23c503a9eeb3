package app.core;

final class AppControlErrorLogger extends LambdaBase implements Function1 {
    public static final AppControlErrorLogger INSTANCE = new AppControlErrorLogger();

    @Override
    public final Object invoke(Object error) {
        Preconditions2.checkNotNullParameter((Exception) error, "");
        return Unit.INSTANCE;
    }

    AppControlErrorLogger() {
        super(1);
    }
}
