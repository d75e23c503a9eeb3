/*
 * Shared one-argument Kotlin error callback: it casts its argument to Exception, checks it is
 * non-null, and returns Unit without acting on it.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpErrorHandler extends Lambda implements Function1 {
    NoOpErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object e) {
        Preconditions2.checkNotNull((Exception) e, "");
        return Unit.INSTANCE;
    }

    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();
}
