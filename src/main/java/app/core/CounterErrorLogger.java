/*
 * Error callback that casts its argument to Exception, rejects null through the Kotlin intrinsic
 * check, reads the message and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class CounterErrorLogger extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final CounterErrorLogger INSTANCE = new CounterErrorLogger();

    @Override
    public final Object invoke(Object value) {
        Throwable error = (Exception) value;
        Intrinsics.checkNotNullParameter(error, "");
        error.getMessage();
        return Unit.INSTANCE;
    }

    CounterErrorLogger() {
        super(1);
    }
}
