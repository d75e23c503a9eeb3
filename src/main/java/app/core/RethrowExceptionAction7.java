/*
 * Singleton one-argument function that casts its argument to Exception and throws that same
 * exception again, so invoke never returns a value.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RethrowExceptionAction7 extends Lambda implements Function1 {
    public static final RethrowExceptionAction7 INSTANCE = new RethrowExceptionAction7();

    @Override
    public final Object invoke(final Object p1) {
        Exception exception = (Exception) p1;
        Preconditions2.read(exception, "");

        // rethrow throws before this throw statement runs. Its erased type parameter lets a
        // checked exception leave invoke undeclared.
        throw rethrow(exception);
    }


    RethrowExceptionAction7() {
        super(1);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
