package app.core;

final class ErrorObserverCompletion extends LambdaBase implements Function0 {
    public static final ErrorObserverCompletion INSTANCE = new ErrorObserverCompletion();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    ErrorObserverCompletion() {
        super(0);
    }
}
