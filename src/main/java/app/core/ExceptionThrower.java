/*
 * Singleton function that rethrows the Exception it receives unchanged, checked ones included,
 * through rethrow's generic cast.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ExceptionThrower extends Lambda implements Function1 {
    public static final ExceptionThrower INSTANCE = new ExceptionThrower();

    @Override
    public final Object invoke(Object value) {
        Exception exception = (Exception) value;
        Intrinsics.checkNotNullParameter(exception, "");
        throw rethrow(exception);
    }

    ExceptionThrower() {
        super(1);
    }

    // Throws the given exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable itself is thrown; the return type
        // only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
