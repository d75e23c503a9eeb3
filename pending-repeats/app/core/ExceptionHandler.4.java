/*
 * A shared single-instance, one-argument function object that requires a non-null Exception
 * argument and returns Unit without doing anything else.
 */
package app.core;

final class ExceptionHandler extends LambdaBase implements Function1 {
    public static final ExceptionHandler INSTANCE = new ExceptionHandler();

    ExceptionHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        Preconditions2.checkNotNullParameter((Exception) p1, "");
        return Unit.INSTANCE;
    }
}
