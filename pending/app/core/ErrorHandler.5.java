package app.core;

final class ErrorHandler extends LambdaBase implements Function1 {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    @Override
    public final Object invoke(Object arg) {
        Exception error = (Exception) arg;
        Preconditions2.checkNotNullParameter(error, "");
        return Unit.INSTANCE;
    }

    ErrorHandler() {
        super(1);
    }
}
