/*
 * Singleton one-argument callback that casts its argument to an Exception, requires it to be
 * non-null and returns Unit without acting on it.
 */
package app.core;

final class ExceptionHandler extends LambdaBase implements Function1{
    public static final ExceptionHandler INSTANCE = new ExceptionHandler();

    ExceptionHandler() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final Exception ex = (Exception)o;
        Preconditions2.checkNotNullParameter((Object)ex, "exception");
        return Unit.INSTANCE;
    }
}
