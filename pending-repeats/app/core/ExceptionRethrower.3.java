/*
 * Takes an exception, checks it with Preconditions2.checkParameter, then throws that same
 * exception, so the caller gets the original failure instead of a return value.
 */
package app.core;

final class ExceptionRethrower extends LambdaBase implements Function1 {
    public static final ExceptionRethrower INSTANCE = new ExceptionRethrower();
    ExceptionRethrower() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Exception exception = (Exception) value;
        Preconditions2.checkParameter(exception, "");
        // sneakyThrow never returns because its body throws. The outer throw only ends invoke
        // without a return statement.
        throw ExceptionRethrower.<RuntimeException>sneakyThrow(exception);
    }

    // rethrows the given exception unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
