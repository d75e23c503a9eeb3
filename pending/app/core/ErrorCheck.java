package app.core;

final class ErrorCheck extends LambdaBase implements Function1 {
    public static final ErrorCheck INSTANCE = new ErrorCheck();

    @Override
    public final Object invoke(Object event) {
        Preconditions2.checkNotNullParameter((Exception) event, "");
        return Unit.INSTANCE;
    }

    ErrorCheck() {
        super(1);
    }
}
