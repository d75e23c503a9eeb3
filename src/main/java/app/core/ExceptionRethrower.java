/*
 * Function that rethrows the exception it receives, unwrapped and with its original type, so it
 * never returns normally; ProtectionController2 passes it when reading the corporate build flag.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExceptionRethrower extends Lambda<Void> implements Function1<Exception, Void> {
    public static final ExceptionRethrower INSTANCE = new ExceptionRethrower();

    @Override
    public final Void invoke(Exception exception) {
        // The throw keyword only satisfies the compiler, because rethrow throws before it can
        // return.
        throw ExceptionRethrower.<RuntimeException>rethrow(exception);
    }

    ExceptionRethrower() {
        super(1);
    }

    // Rethrows the exception unchanged, even when it is a checked one
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
