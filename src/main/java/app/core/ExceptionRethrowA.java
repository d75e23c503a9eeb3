/*
 * Failure branch for a result fold. It casts its argument to Exception, rejects null, then
 * rethrows that same exception, so it never returns a value.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExceptionRethrowA extends Lambda implements Function1 {
    public static final ExceptionRethrowA INSTANCE = new ExceptionRethrowA();

    ExceptionRethrowA() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        Exception it2 = (Exception) it;
        Preconditions2.checkNotNullParameter(it2, "it");
        // sneakyThrow always throws; writing throw on its result only satisfies the compiler's
        // flow analysis.
        throw ExceptionRethrowA.<RuntimeException>sneakyThrow(it2);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
