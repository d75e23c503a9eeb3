/*
 * An error handler that drops the exception and returns Unit, so no state changes; one stateless
 * instance is kept in INSTANCE.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class JobErrorHandler
        extends Lambda implements Function1 {
    public static final JobErrorHandler INSTANCE = new JobErrorHandler();

    @Override
    public final Object invoke(Object obj) {
        Preconditions2.checkNotNullParameter((Exception) obj, "");
        return Unit.INSTANCE;
    }

    JobErrorHandler() {
        super(1);
    }
}
