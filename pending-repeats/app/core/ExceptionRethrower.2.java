/*
 * Single shared error handler for a one-argument function: it casts the argument to Exception,
 * checks it under the name "it", and rethrows that same exception, so invoke never returns a
 * value.
 */
package app.core;

final class ExceptionRethrower extends LambdaBase implements Function1 {
    public static final ExceptionRethrower INSTANCE = new ExceptionRethrower();
    
    @Override
    public final Object invoke(Object it) {
        Exception error = (Exception) it;
        Preconditions2.checkNotNull(error, "it");
        throw ExceptionRethrower.<RuntimeException>sneakyThrow(error);
    }
    
    ExceptionRethrower() {
        super(1);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is, whether
        // checked or not.
        throw (T) thrown;
    }
}
