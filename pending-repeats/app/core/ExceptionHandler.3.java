/*
 * Shared one-argument callback that checks its argument is a non-null Exception, then ignores it
 * and returns Unit.
 */
package app.core;

final class ExceptionHandler extends LambdaBase implements Function1 {
    public static final ExceptionHandler INSTANCE = new ExceptionHandler();

    ExceptionHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Preconditions2.checkNotNullParameter((Exception) obj, "exception");
        return Unit.INSTANCE;
    }
}
