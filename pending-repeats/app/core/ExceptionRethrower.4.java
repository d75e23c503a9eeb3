/*
 * Rethrows its argument: invoke casts it to Exception, requires it to be non-null and throws it.
 * The unchecked generic cast in rethrow lets the same exception object escape unwrapped, checked
 * or not.
 */
package app.core;

final class ExceptionRethrower extends LambdaBase implements Function1 {
    public static final ExceptionRethrower INSTANCE = new ExceptionRethrower();

    @Override
    public final Object invoke(Object it) {
        try {
            Exception exception = (Exception) it;
            Preconditions2.checkNotNullParameter(exception, "it");
            throw (Throwable) exception;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    ExceptionRethrower() {
        super(1);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
