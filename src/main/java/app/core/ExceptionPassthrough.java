/*
 * Shared handler for the loginless check: it casts its single argument to Exception, checks it
 * under the name "it", and rethrows that exact exception, so invoke ends only by throwing.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExceptionPassthrough extends Lambda implements Function1 {
    public static final ExceptionPassthrough INSTANCE = new ExceptionPassthrough();
    
    @Override
    public final Object invoke(Object it) {
        Exception error = (Exception) it;
        Preconditions2.checkNotNull(error, "it");
        throw ExceptionPassthrough.<RuntimeException>sneakyThrow(error);
    }
    
    ExceptionPassthrough() {
        super(1);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, which lets a checked exception leave invoke without a throws
        // clause and without being wrapped.
        throw (T) thrown;
    }
}
