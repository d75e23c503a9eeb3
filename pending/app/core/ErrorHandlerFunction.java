package app.core;

final class ErrorHandlerFunction extends LambdaBase implements Function1 {
    public static final ErrorHandlerFunction INSTANCE = new ErrorHandlerFunction();

    ErrorHandlerFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Preconditions2.checkNotNullParameter((Exception) o, "");
        return Unit.INSTANCE;
    }
}
